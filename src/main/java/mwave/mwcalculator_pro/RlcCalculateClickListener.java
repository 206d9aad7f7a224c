package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Runs the calculation on the filter screen.
 */
final class RlcCalculateClickListener implements View.OnClickListener {
	// Class variables
	final rlc_filter_calc calculator;
	
	// Constructor
	RlcCalculateClickListener(rlc_filter_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View v) {
		calculator.clearInputs();
	}
}
