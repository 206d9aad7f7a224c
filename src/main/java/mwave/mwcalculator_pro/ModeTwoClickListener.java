package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Mode two: power and gain are the inputs, shown in blue, and range is the result, shown in black
 * with an empty hint.
 */
final class ModeTwoClickListener implements View.OnClickListener {
	final radar_one_equation_calc activity;
	
	ModeTwoClickListener (radar_one_equation_calc a) {
    	activity = a;
	}
    	
    @Override
    public final void onClick(View v){	
    	// Range mod
    	activity.powerInput.setHint("Input");
    	activity.gainInput.setHint("Input");
    	activity.rangeInput.setHint("");
    		
    	activity.rangeLabel.setTextColor(Color.parseColor("#000000"));
    	activity.gainLabel.setTextColor(Color.parseColor("#0000FF"));
    	activity.powerLabel.setTextColor(Color.parseColor("#0000FF"));
    }
}
