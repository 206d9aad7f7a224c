/*
 * Sets up phase as the result field: its hint is cleared and its label goes black, while C, F and
 * Z get the input hint and blue labels. Only the views' hints and colours change.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks capacitance, frequency and impedance as inputs, with phase as the result.
 */
final class SeriesCCalcRadioPhiClickListener implements View.OnClickListener {
   lumped_distributed_series_c_calc dialog;

SeriesCCalcRadioPhiClickListener(lumped_distributed_series_c_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog.editPhi.setHint("");
    dialog.editC.setHint("Input");
    dialog.editF.setHint("Input");
    dialog.editZ.setHint("Input");
    
    dialog.labelPhi.setTextColor(Color.BLACK);
    dialog.labelC.setTextColor(Color.BLUE);
    dialog.labelF.setTextColor(Color.BLUE);
    dialog.labelZ.setTextColor(Color.BLUE);
		   
}

}
