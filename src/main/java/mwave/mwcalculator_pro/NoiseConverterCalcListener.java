package mwave.mwcalculator_pro;

import android.view.View;

final class NoiseConverterCalcListener
	implements View.OnClickListener
{
	final noise_converter_calc converter;

	NoiseConverterCalcListener(noise_converter_calc calcActivity) {
		converter = calcActivity;
	}

	/**
	 * Only clears the converter's fields; no value is computed here.
	 */
	public final void onClick(View view) {
		converter.clearInputs();
	}
}
