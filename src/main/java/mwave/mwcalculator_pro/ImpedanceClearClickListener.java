/*
 * Resets the impedance calculator on click by handing the whole job to the calculator's
 * clearInputs method.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ImpedanceClearClickListener implements View.OnClickListener {
	ImpedanceClearClickListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		calculator.clearInputs();
		
	}

	
	final inductor_impedance_calc calculator;
}
