package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the length field as the only input; inductance and capacitance become outputs.
 */
final class LumpedZRadioClickListener implements View.OnClickListener {
   lumped_distributed_shunt_lc_calc dialog;

LumpedZRadioClickListener(lumped_distributed_shunt_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	// Hint and blue label mark the single input; the blank hints mark outputs. Field values are
	// left untouched.
	dialog.editZ.setHint("Input");
    dialog.editL.setHint("");
    dialog.editC.setHint("");
    
    dialog.labelZ.setTextColor(Color.BLUE);
    dialog.labelL.setTextColor(Color.BLACK);
    dialog.labelC.setTextColor(Color.BLACK);
		   
}

}
