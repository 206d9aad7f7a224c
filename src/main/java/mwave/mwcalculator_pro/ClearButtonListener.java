package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the parallel resonance calculator: it clears the fields.
 */
final class ClearButtonListener implements android.view.View.OnClickListener {

	final lcr_parallel_resonance_calc calc;

	ClearButtonListener(lcr_parallel_resonance_calc activity) {
		this.calc = activity;
	}

	@Override
	public final void onClick(View view) {
		// Forwards to the parallel resonance screen; no state is kept in this listener.
		calc.clearFields();
	}
}
