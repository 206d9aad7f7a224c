/*
 * On click, marks the noise figure field as the input: only that field shows the "Input" hint, and
 * figureResult turns blue while the other two results turn black.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class NoiseConverterOutputHintListener
	implements View.OnClickListener
{
	final noise_converter_calc converter;

	NoiseConverterOutputHintListener(noise_converter_calc calcActivity) {
		converter = calcActivity;
	}

	public final void onClick(View view) {
		converter.noiseTempInput.setHint("");
		converter.noiseFigureInput.setHint("Input");
		converter.noiseRatioInput.setHint("");
		converter.tempResult.setTextColor(Color.BLACK);
		converter.figureResult.setTextColor(Color.BLUE);
		converter.ratioResult.setTextColor(Color.BLACK);
	}
}
