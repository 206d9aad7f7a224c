/*
 * Hands each click on to clearInputs() of the attenuator_L_calc it was built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the L attenuator.
 */
final class AttenuatorLClearListener implements View.OnClickListener {
	final attenuator_L_calc calc;

	AttenuatorLClearListener(attenuator_L_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.clearInputs();
	}
}
