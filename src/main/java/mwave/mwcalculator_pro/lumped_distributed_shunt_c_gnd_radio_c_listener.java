/*
 * Reconfigures the shunt-C-to-ground dialog so capacitance becomes the computed value: its field
 * loses the hint and its label turns black, while frequency, impedance and phase get the "Input"
 * hint and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class lumped_distributed_shunt_c_gnd_radio_c_listener implements View.OnClickListener {
   lumped_distributed_shunt_c_gnd_calc dialog;

lumped_distributed_shunt_c_gnd_radio_c_listener(lumped_distributed_shunt_c_gnd_calc dialog_)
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
