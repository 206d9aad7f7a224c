package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Listener that resets the inputs and clears the toggle state
 *
 */

final class CavityResetListener implements View.OnClickListener {

	final  cavity_resonance_calc calculator;

	CavityResetListener(cavity_resonance_calc calculator) {

		this.calculator = calculator;

	}

	public final void onClick(View view){

		calculator.computeResults();
		// The toggle state is cleared so the next toggle press does not restore results from
		// before the reset.
		calculator.resetPending  = false;

	}

}
