/*
 * Switches rlc_filter2_calc to the filter mode picked in a spinner. Values are saved under the old
 * compMode, then compMode takes the chosen entry of R.array.rlc_filter_d and that mode's layout is
 * shown.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class Rlc2FilterTypeListener implements AdapterView.OnItemSelectedListener {
	// Class variables
	final rlc_filter2_calc calculator;

	// Constructor
	Rlc2FilterTypeListener(rlc_filter2_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		int rid = Math.round(id);
		// Negative row ids are skipped; any other id is used directly as the array index.
		if(rid >= 0){
		String arr[] = calculator.getResources().getStringArray(R.array.rlc_filter_d);
		calculator.saveModeValues(calculator.compMode);
		calculator.compMode = arr[rid];
		calculator.showModeLayout(calculator.compMode);
			}
		}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
			}	
}
