/*
 * Switches rlc_filter_calc_old to the filter mode picked in a spinner. The old mode's values are
 * saved first, then units are set and values are loaded for the new mode.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class OldRlcFilterTypeListener implements AdapterView.OnItemSelectedListener {
	// Class variables
	final rlc_filter_calc_old calculator;
	
	// Constructor
	OldRlcFilterTypeListener(rlc_filter_calc_old prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		int rid = Math.round(id);
		if(rid >= 0){
		String arr[] = calculator.getResources().getStringArray(R.array.rlc_filter_d);
		// This call must come before compMode is overwritten, so the values are saved under the
		// old mode.
		calculator.saveModeValues(calculator.compMode);
		calculator.compMode = arr[rid];
		calculator.setModeUnits(calculator.compMode);
		calculator.loadModeValues(calculator.compMode);
			}
		}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
			}	
}
