/*
 * Click handler that forwards each press to noise_y_method_calc.clearInputs and keeps only that
 * activity reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NoiseYMethodClearListener
	implements View.OnClickListener
{
	final noise_y_method_calc calc;

	NoiseYMethodClearListener(noise_y_method_calc calcActivity) {
		calc = calcActivity;
	}

	public final void onClick(View view) {
		calc.clearInputs();
	}
}
