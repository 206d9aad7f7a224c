/*
 * Marks frequency, impedance and phase as fields to fill, with Input hints and blue labels;
 * capacitance gets an empty hint and a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class ShuntCModeListener implements View.OnClickListener {
   lumped_distributed_shunt_c_calc dialog;

ShuntCModeListener(lumped_distributed_shunt_c_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog.editC.setHint("");
    dialog.editF.setHint("Input");
    dialog.editZ.setHint("Input");
    dialog.editPhi.setHint("Input");
    
    dialog.labelC.setTextColor(Color.BLACK);
    dialog.labelF.setTextColor(Color.BLUE);
    dialog.labelZ.setTextColor(Color.BLUE);
    dialog.labelPhi.setTextColor(Color.BLUE);
		   
}

}
