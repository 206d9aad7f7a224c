/*
 * Keeps per-filter state on rlc_filter_calc as the spinner changes. The state for the old
 * filterType is saved, then filterType takes the chosen entry of R.array.rlc_filter_d, and unit
 * spinners and saved state are applied for the new type.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

// This is the listener for the filter type spinner
final class RlcFilterTypeListener implements AdapterView.OnItemSelectedListener {
	// Class variables
	final rlc_filter_calc calculator;

	// Constructor
	RlcFilterTypeListener(rlc_filter_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		int rid = Math.round(id);
		if(rid >= 0){
		String arr[] = calculator.getResources().getStringArray(R.array.rlc_filter_d);
		// Saving must come before the assignment below, which overwrites the key this call uses.
		calculator.saveFilterState(calculator.filterType);
		calculator.filterType = arr[rid];
		calculator.applyUnitSpinners(calculator.filterType);
		calculator.loadFilterState(calculator.filterType);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}	
}
