/*
 * Sets up impedance as the result field: its hint is cleared and its label goes black, while C, F
 * and Phi get the input hint and blue labels. Only hints and colours change here.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks capacitance, frequency and phase as inputs, with impedance as the result.
 */
final class SeriesCCalcRadioZClickListener implements View.OnClickListener {
   lumped_distributed_series_c_calc dialog;

SeriesCCalcRadioZClickListener(lumped_distributed_series_c_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog.editZ.setHint("");
    dialog.editC.setHint("Input");
    dialog.editF.setHint("Input");
    dialog.editPhi.setHint("Input");
    
    dialog.labelZ.setTextColor(Color.BLACK);
    dialog.labelC.setTextColor(Color.BLUE);
    dialog.labelF.setTextColor(Color.BLUE);
    dialog.labelPhi.setTextColor(Color.BLUE);
		   
}

}
