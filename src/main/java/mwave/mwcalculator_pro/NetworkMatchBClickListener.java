/*
 * Click listener that ignores the clicked view and runs calculate() on the l_network_matching_calc
 * passed to its constructor.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NetworkMatchBClickListener implements View.OnClickListener {
	
	final l_network_matching_calc calc;
	
	NetworkMatchBClickListener (l_network_matching_calc calculator) {
		
		calc = calculator;
	}
	
	@Override
	public final void onClick (final View v) {
		
		calc.calculate();
	} 
	
}
