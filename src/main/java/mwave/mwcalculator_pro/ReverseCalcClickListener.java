/*
 * On click, runs the reverse color-code computation of the attached calculator screen, which does
 * all of the work.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ReverseCalcClickListener implements View.OnClickListener {
	ReverseCalcClickListener(inductor_color_code_reverse_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		calculator.computeColorCode();
		
	}
	
	final inductor_color_code_reverse_calc calculator;
}
