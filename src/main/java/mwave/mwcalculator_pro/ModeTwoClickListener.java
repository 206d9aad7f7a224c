/*
 * On click, gives fieldPt and fieldSNR an "Input" hint and blue label, and clears the fieldR hint
 * and sets its label black; the other two mode listeners set the remaining two combinations.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class ModeTwoClickListener implements View.OnClickListener {
	final radar_one_equation_calc activity;
	
	ModeTwoClickListener (radar_one_equation_calc a) {
    	activity = a;
	}
    	
    @Override
    public final void onClick(View v){	
    	// Range mod
    	activity.fieldPt.setHint("Input");
    	activity.fieldSNR.setHint("Input");
    	activity.fieldR.setHint("");
    		
    	activity.labelR.setTextColor(Color.parseColor("#000000"));
    	activity.labelSNR.setTextColor(Color.parseColor("#0000FF"));
    	activity.labelPt.setTextColor(Color.parseColor("#0000FF"));
    }
}
