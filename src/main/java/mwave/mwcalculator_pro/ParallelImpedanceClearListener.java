/*
 * Clear-button handler that passes every click to clearFields on the lcr2_parallel_impedance_calc
 * screen it was built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ParallelImpedanceClearListener implements View.OnClickListener {
	final lcr2_parallel_impedance_calc activity;

	ParallelImpedanceClearListener(lcr2_parallel_impedance_calc calc) {
		activity = calc;
	}

	@Override
	public final void onClick(View view) {
		activity.clearFields();
	}
}
