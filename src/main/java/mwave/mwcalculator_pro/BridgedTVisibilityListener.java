/*
 * Shows or hides the three standard-value outputs and their six labels on the bridged T screen,
 * following the E series spinner selection. It holds no state of its own and only toggles views
 * owned by the activity.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class BridgedTVisibilityListener implements AdapterView.OnItemSelectedListener {
	
	BridgedTVisibilityListener( bridged_T_attenuator_calc calc) {
	this.calc = calc;
}
	bridged_T_attenuator_calc calc;
	
	public void onItemSelected(AdapterView < ? > parent, View v, int position, long id) {
		// The first entry hides the standard value results
		if (Math.round(id) == 0) {
			calc.r1StandardOutput.setVisibility(View.INVISIBLE);
			calc.standardLabel1.setVisibility(View.INVISIBLE);
			calc.standardLabel2.setVisibility(View.INVISIBLE);
			calc.r2StandardOutput.setVisibility(View.INVISIBLE);
			calc.r3StandardOutput.setVisibility(View.INVISIBLE);
			calc.standardLabel3.setVisibility(View.INVISIBLE);
			calc.standardLabel5.setVisibility(View.INVISIBLE);
			calc.standardLabel4.setVisibility(View.INVISIBLE);
			calc.standardLabel6.setVisibility(View.INVISIBLE);
		}
		else {
			calc.r1StandardOutput.setVisibility(View.VISIBLE);
			calc.r2StandardOutput.setVisibility(View.VISIBLE);
			calc.r3StandardOutput.setVisibility(View.VISIBLE);
			calc.standardLabel1.setVisibility(View.VISIBLE);
			calc.standardLabel2.setVisibility(View.VISIBLE);
			calc.standardLabel3.setVisibility(View.VISIBLE);
			calc.standardLabel5.setVisibility(View.VISIBLE);
			calc.standardLabel4.setVisibility(View.VISIBLE);
			calc.standardLabel6.setVisibility(View.VISIBLE);
		}
		} 

	/**
	 * With nothing selected, the views keep their current visibility.
	 */
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	
}
