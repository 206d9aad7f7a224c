package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Mode one (Pt): range and gain become the inputs, marked with a blue label, and power becomes the
 * result, marked with black.
 */
final class ModeOneClickListener implements View.OnClickListener {
	final radar_one_equation_calc activity;
	
	ModeOneClickListener (radar_one_equation_calc a) {
    	activity = a;
	}
    	
    @Override
    public final void onClick(View v){
    	// Pt mod
		activity.rangeInput.setHint("Input");
		activity.gainInput.setHint("Input");
		activity.powerInput.setHint("");
			
		activity.rangeLabel.setTextColor(Color.parseColor("#0000FF"));
		activity.gainLabel.setTextColor(Color.parseColor("#0000FF"));
		activity.powerLabel.setTextColor(Color.parseColor("#000000"));
    }
}
