/*
 * On click, gives fieldPt and fieldR an "Input" hint and blue label, and clears the fieldSNR hint
 * and sets its label black, matching the pattern of the other two mode listeners.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class ModeThreeClickListener implements View.OnClickListener {
	final radar_one_equation_calc activity;
	
	ModeThreeClickListener (radar_one_equation_calc a) {
    	activity = a;
	}
    	
    @Override
    public final void onClick(View v){	
    	// Gain mod	
		activity.fieldPt.setHint("Input");
		activity.fieldR.setHint("Input");
		activity.fieldSNR.setHint("");
			
		activity.labelR.setTextColor(Color.parseColor("#0000FF"));
		activity.labelSNR.setTextColor(Color.parseColor("#000000"));
		activity.labelPt.setTextColor(Color.parseColor("#0000FF"));	
    }
}
