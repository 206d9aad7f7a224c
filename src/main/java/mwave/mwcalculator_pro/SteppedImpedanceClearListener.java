/*
 * Click handler that passes every press to clearInputs() on the stepped_impedance_eq_calc screen
 * given at construction; it keeps no other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SteppedImpedanceClearListener implements View.OnClickListener
{
	final stepped_impedance_eq_calc calculator;

	SteppedImpedanceClearListener(stepped_impedance_eq_calc calc)
	{
		calculator = calc;
	}

	public final void onClick(View view)
	{
		calculator.clearInputs();
	}
}
