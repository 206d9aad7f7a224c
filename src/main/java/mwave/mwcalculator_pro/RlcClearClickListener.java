package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the inputs of the filter screen.
 */
final class RlcClearClickListener implements View.OnClickListener {
	// Class variables
	final rlc_filter_calc calculator;
	
	// Constructor
	RlcClearClickListener(rlc_filter_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View v) {
		// Only clearInputs is called; rlc_filter_calc decides what it clears.
		calculator.clearInputs();
	}
}
