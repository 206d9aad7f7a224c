/*
 * Click handler that forwards each press to noise_converter_calc.clearInputs and holds only that
 * activity reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NoiseConverterClearListener
	implements View.OnClickListener
{
	final noise_converter_calc converter;

	NoiseConverterClearListener(noise_converter_calc calcActivity) {
		converter = calcActivity;
	}

	public final void onClick(View view) {
		converter.clearInputs();
	}
}
