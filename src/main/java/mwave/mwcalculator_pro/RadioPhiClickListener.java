/*
 * Mode listener for the lumped_distributed_shunt_l_calc screen that changes only the hints and
 * label colours of its four fields and computes nothing.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks inductance, frequency and impedance as inputs, with phase as the result.
 */
final class RadioPhiClickListener implements View.OnClickListener {
   lumped_distributed_shunt_l_calc dialog;

RadioPhiClickListener(lumped_distributed_shunt_l_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	// An empty hint and a black label mark the output field, and the "Input" hint with a blue
	// label marks each required field. The listeners for the other modes apply the same convention
	// to their own unknown.
	dialog.inputPhi.setHint("");
    dialog.inputL.setHint("Input");
    dialog.inputF.setHint("Input");
    dialog.inputZ.setHint("Input");
    
    dialog.labelPhi.setTextColor(Color.BLACK);
    dialog.labelL.setTextColor(Color.BLUE);
    dialog.labelF.setTextColor(Color.BLUE);
    dialog.labelZ.setTextColor(Color.BLUE);
		   
}

}
