/*
 * Marks inductance, frequency and impedance as fields to fill, with Input hints and blue labels;
 * phase gets an empty hint and a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SeriesLModeListener implements View.OnClickListener {
   lumped_distributed_series_l_calc dialog;

SeriesLModeListener(lumped_distributed_series_l_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
    dialog.inductance.setHint("Input");
    dialog.frequency.setHint("Input");
    dialog.impedance.setHint("Input");
    dialog.phase.setHint(""); 
    dialog.inductanceLbl.setTextColor(Color.BLUE);
    dialog.frequencyLbl.setTextColor(Color.BLUE);
    dialog.impedanceLbl.setTextColor(Color.BLUE);
    dialog.phaseLbl.setTextColor(Color.BLACK);
}

}
