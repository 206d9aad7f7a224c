package mwave.mwcalculator_pro;

import android.view.View;

/**
 * A click here only clears the toroid calculator's inputs.
 */
final class InductorToroidClearClickListener implements View.OnClickListener {
	InductorToroidClearClickListener(inductor_toroid_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Clearing is delegated to the calculator; this listener keeps no state.
		calculator.clearInputs();
		
	}

	/**
	 * Set once in the constructor and never reassigned, so every click clears the same calculator.
	 */
	final inductor_toroid_calc calculator;
}
