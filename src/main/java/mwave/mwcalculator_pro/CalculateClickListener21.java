package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Despite its name, this button handler only clears the fields of the parallel resonance
 * calculator.
 */
final class CalculateClickListener21 implements android.view.View.OnClickListener {

	final lcr_parallel_resonance_calc calc;

	CalculateClickListener21(lcr_parallel_resonance_calc activity) {
		this.calc = activity;
	}

	@Override
	public final void onClick(View view) {
		calc.clearFields();
	}
}
