/*
 * On click, marks the temperature field as the input: only that field gets the "Input" hint, and
 * tempResult turns blue while figureResult and ratioResult turn black.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class NoiseConverterInputHintListener
	implements View.OnClickListener
{
	final noise_converter_calc converter;

	NoiseConverterInputHintListener(noise_converter_calc calcActivity) {
		converter = calcActivity;
	}

	public final void onClick(View view) {
		converter.noiseTempInput.setHint("Input");
		converter.noiseFigureInput.setHint("");
		converter.noiseRatioInput.setHint("");
		converter.tempResult.setTextColor(Color.BLUE);
		converter.figureResult.setTextColor(Color.BLACK);
		converter.ratioResult.setTextColor(Color.BLACK);
	}
}
