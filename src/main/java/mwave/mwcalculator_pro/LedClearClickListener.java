package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the LED resistor screen.
 */
final class LedClearClickListener implements View.OnClickListener {
	final led_resistor_calc calc;

	LedClearClickListener(led_resistor_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// All reset logic lives in the calculator; this handler keeps no state.
		calc.clearInputs();
	}
}
