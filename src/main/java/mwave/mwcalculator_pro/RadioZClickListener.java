/*
 * Mode listener for the lumped_distributed_shunt_l_calc screen that changes only the hints and
 * label colours of its four fields and computes nothing.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks inductance, frequency and phase as inputs, with impedance as the result.
 */
final class RadioZClickListener implements View.OnClickListener {
   lumped_distributed_shunt_l_calc dialog;

RadioZClickListener(lumped_distributed_shunt_l_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	// An empty hint and a black label mark the output field, and the "Input" hint with a blue
	// label marks each required field. The listeners for the other modes apply the same convention
	// to their own unknown.
	dialog.inputZ.setHint("");
    dialog.inputL.setHint("Input");
    dialog.inputF.setHint("Input");
    dialog.inputPhi.setHint("Input");
    
    dialog.labelZ.setTextColor(Color.BLACK);
    dialog.labelL.setTextColor(Color.BLUE);
    dialog.labelF.setTextColor(Color.BLUE);
    dialog.labelPhi.setTextColor(Color.BLUE);
		   
}

}
