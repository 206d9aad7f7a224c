/*
 * Forwards every click to calculate() on the antenna_noise_temp_calc given at construction,
 * ignoring the clicked view.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class AntennaNoiseTempCalculateClickListener implements View.OnClickListener {

	final antenna_noise_temp_calc calc;
	
	AntennaNoiseTempCalculateClickListener(antenna_noise_temp_calc antennacalc) {
		super();
		calc = antennacalc;
	}

	public final void onClick(View v) {
		calc.calculate();
	}

}
