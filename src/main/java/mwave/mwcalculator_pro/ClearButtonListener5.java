package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the parallel LCR impedance screen's fields.
 */
final class ClearButtonListener5 implements View.OnClickListener {
	final lcr_parallel_impedance_calc calc;

	ClearButtonListener5(lcr_parallel_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.clearAllFields();
	}
}
