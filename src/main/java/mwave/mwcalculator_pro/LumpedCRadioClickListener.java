package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the capacitance field as the only input; inductance and length become outputs.
 */
final class LumpedCRadioClickListener implements View.OnClickListener {
   lumped_distributed_shunt_lc_calc dialog;

LumpedCRadioClickListener(lumped_distributed_shunt_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	// Hint and blue label mark the single input; the blank hints mark outputs. Field values are
	// left untouched.
	dialog.editC.setHint("Input");
    dialog.editL.setHint("");
    dialog.editZ.setHint("");
    
    dialog.labelC.setTextColor(Color.BLUE);
    dialog.labelL.setTextColor(Color.BLACK);
    dialog.labelZ.setTextColor(Color.BLACK);
		   
}

}
