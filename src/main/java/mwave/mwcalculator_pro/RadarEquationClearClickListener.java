package mwave.mwcalculator_pro;

import android.view.View;

/**
 * This listener only clears the fields and does no calculation.
 */
final class RadarEquationClearClickListener implements View.OnClickListener {

	/**
	 * The reference is held so the button clears the screen that created it, not another instance.
	 */
	final radar_equation_calc calculator;

	// Get instance of activity
	RadarEquationClearClickListener(radar_equation_calc calculator) {
		this.calculator = calculator;
	}

	// Clears input and output fields
	@Override
	public final void onClick(View v) {
		// The clearing logic stays in the screen; this listener adds no checks of its own.
		calculator.clearFields();
	}
}
