package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks inductance, frequency and phase as the inputs and impedance as the result, by hint text
 * and blue labels.
 */
final class LumpedSeriesLImpedanceModeListener implements View.OnClickListener {
   lumped_distributed_series_l_calc dialog;

LumpedSeriesLImpedanceModeListener(lumped_distributed_series_l_calc dialog_)
{
	dialog = dialog_;
}

/**
 * Only restyles the fields; no values are cleared or computed here.
 */
public final void onClick(View v) {
    // All four fields are set every time, so switching from inductance mode fully undoes its
    // styling; impedance gets the only blank hint.
    dialog.inductance.setHint("Input");
    dialog.frequency.setHint("Input");
    dialog.impedance.setHint("");
    dialog.phase.setHint("Input");
    dialog.inductanceLbl.setTextColor(Color.BLUE);
    dialog.frequencyLbl.setTextColor(Color.BLUE);
    dialog.impedanceLbl.setTextColor(Color.BLACK);
    dialog.phaseLbl.setTextColor(Color.BLUE);
}

}
