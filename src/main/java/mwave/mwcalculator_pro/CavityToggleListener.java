package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Listener that updates the results and flips the toggle state of cavity_resonance_calc.
 */
final class CavityToggleListener implements View.OnClickListener {

	final cavity_resonance_calc calculator;

	CavityToggleListener(cavity_resonance_calc calculator) {

		this.calculator = calculator;

	}

	/**
	 * Results are refreshed before the state is read. A press while the state is true restores the
	 * results and clears the state.
	 */
	public final void onClick(View view){

		calculator.clearDimensionFields();

		if (calculator.resetPending == true) {

			calculator.clearPermittivityFields();
			calculator.resetPending = false;

		} else {

			calculator.resetPending = true;

		}

	}
}
