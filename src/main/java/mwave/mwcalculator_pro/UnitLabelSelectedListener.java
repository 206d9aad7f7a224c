/*
 * Keeps the noise label in step with the noise unit spinner: "K" shows NT and any other item shows
 * NF. The spinner is read directly, the position passed in is ignored, and an empty selection
 * changes nothing.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class UnitLabelSelectedListener implements AdapterView.OnItemSelectedListener {
	final radar_one_equation_calc activity;
	
	UnitLabelSelectedListener (radar_one_equation_calc a) {
		activity = a;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    	// NF or NT
    	if (activity.spinnerNF.getSelectedItem().equals("K")){
			activity.labelNF.setText("NT");
		}
    	else{
    		activity.labelNF.setText("NF");
    	}
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}
}
