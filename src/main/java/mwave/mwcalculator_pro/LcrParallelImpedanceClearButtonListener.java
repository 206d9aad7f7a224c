/*
 * Click handler tied to one lcr_parallel_impedance_calc screen; each click calls that screen's
 * clearAllFields, which holds all of the clearing logic.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the parallel LCR impedance screen's fields.
 */
final class LcrParallelImpedanceClearButtonListener implements View.OnClickListener {
	final lcr_parallel_impedance_calc calc;

	LcrParallelImpedanceClearButtonListener(lcr_parallel_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.clearAllFields();
	}
}
