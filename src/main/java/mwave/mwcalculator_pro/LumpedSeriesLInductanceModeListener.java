package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks frequency, impedance and phase as the inputs and inductance as the result, by hint text
 * and blue labels.
 */
final class LumpedSeriesLInductanceModeListener implements View.OnClickListener {
   lumped_distributed_series_l_calc dialog;

LumpedSeriesLInductanceModeListener(lumped_distributed_series_l_calc dialog_)
{
	dialog = dialog_;
}

/**
 * Only restyles the fields; no values are cleared or computed here.
 */
public final void onClick(View v) {
    // All four fields are set every time, so switching from impedance mode fully undoes its
    // styling; inductance gets the only blank hint.
    dialog.inductance.setHint("");
    dialog.frequency.setHint("Input");
    dialog.impedance.setHint("Input");
    dialog.phase.setHint("Input");
    dialog.inductanceLbl.setTextColor(Color.BLACK);
    dialog.frequencyLbl.setTextColor(Color.BLUE);
    dialog.impedanceLbl.setTextColor(Color.BLUE);
    dialog.phaseLbl.setTextColor(Color.BLUE);
}

}
