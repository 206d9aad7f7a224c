package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the reverse inductor colour code screen: empties the value input.
 */
final class InductorColorCodeReverseClearClickListener implements View.OnClickListener {
	final inductor_color_code_reverse_calc calculator;

	InductorColorCodeReverseClearClickListener(inductor_color_code_reverse_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Only the reverse calculator's clearInput runs; nothing is computed and no toast is
		// shown.
		calculator.clearInput();
	}
}
