package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of kuroda_calc: empties the inputs via clearInputs.
 */
final class KurodaClearClickListener implements View.OnClickListener {
	final kuroda_calc calc;

	KurodaClearClickListener(kuroda_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Only delegates to clearInputs; this listener keeps no state.
		calc.clearInputs();
	}
}
