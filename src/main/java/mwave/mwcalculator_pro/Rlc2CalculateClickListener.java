package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Runs the calculation on the two-resistor screen.
 */
final class Rlc2CalculateClickListener implements View.OnClickListener{
	// Class variables
	final rlc_filter2_calc calculator;
	
	// Constructor
	Rlc2CalculateClickListener(rlc_filter2_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View v) {
		calculator.clearFields();
	}  
}
