/*
 * Each click calls clearInputs on the rlc_filter_calc_old instance passed to the constructor, and
 * the listener keeps no other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the inputs of the rlc_filter_calc_old screen.
 */
final class OldRlcClearClickListener implements View.OnClickListener {
	final rlc_filter_calc_old calculator;
	
	OldRlcClearClickListener(rlc_filter_calc_old prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View v) {
		calculator.clearInputs();
	}
}
