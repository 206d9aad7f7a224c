package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the inductance field as the only input; capacitance and length become outputs.
 */
final class LumpedLRadioClickListener implements View.OnClickListener {
   lumped_distributed_shunt_lc_calc dialog;

LumpedLRadioClickListener(lumped_distributed_shunt_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	// Hint and blue label mark the single input; the blank hints mark outputs. Field values are
	// left untouched.
	dialog.editL.setHint("Input");
    dialog.editC.setHint("");
    dialog.editZ.setHint("");
    
    dialog.labelL.setTextColor(Color.BLUE);
    dialog.labelC.setTextColor(Color.BLACK);
    dialog.labelZ.setTextColor(Color.BLACK);
		   
}

}
