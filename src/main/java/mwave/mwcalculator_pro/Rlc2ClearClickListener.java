package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the inputs of the two-resistor screen.
 */
final class Rlc2ClearClickListener implements View.OnClickListener{
	// Class variables
	final rlc_filter2_calc calculator;
	
	// Constructor
	Rlc2ClearClickListener(rlc_filter2_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View v) {
		// The clicked view is ignored; the owning screen decides what clearFields resets.
		calculator.clearFields();
	}  
}
