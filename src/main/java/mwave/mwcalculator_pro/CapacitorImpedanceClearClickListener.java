/*
 * Forwards every click, whichever view fired it, to capacitor_impedance_calc.clearInputs; the
 * listener keeps nothing but that screen reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the capacitor impedance screen's fields.
 */
final class CapacitorImpedanceClearClickListener implements View.OnClickListener {
	final capacitor_impedance_calc calc;

	CapacitorImpedanceClearClickListener(capacitor_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.clearInputs();
	}
}
