/*
 * On click, gives fieldR and fieldSNR an "Input" hint and blue label, and clears the fieldPt hint
 * and sets its label black; the other two mode listeners apply the other combinations.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class ModeOneClickListener implements View.OnClickListener {
	final radar_one_equation_calc activity;
	
	ModeOneClickListener (radar_one_equation_calc a) {
    	activity = a;
	}
    	
    @Override
    public final void onClick(View v){
    	// Pt mod
		activity.fieldR.setHint("Input");
		activity.fieldSNR.setHint("Input");
		activity.fieldPt.setHint("");
			
		activity.labelR.setTextColor(Color.parseColor("#0000FF"));
		activity.labelSNR.setTextColor(Color.parseColor("#0000FF"));
		activity.labelPt.setTextColor(Color.parseColor("#000000"));
    }
}
