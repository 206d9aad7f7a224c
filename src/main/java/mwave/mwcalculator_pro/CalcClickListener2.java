package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Passes the calculate button press to the screen's calculate method.
 */
final class CalcClickListener2 implements View.OnClickListener {

	final antenna_noise_temp_calc calc;
	
	CalcClickListener2(antenna_noise_temp_calc antennacalc) {
		super();
		calc = antennacalc;
	}

	public final void onClick(View v) {
		calc.calculate();
	}

}
