/*
 * On click, marks the linear ratio field as the input: only that field shows the "Input" hint, and
 * ratioResult turns blue while tempResult and figureResult turn black.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class NoiseConverterTempHintListener
	implements View.OnClickListener
{
	final noise_converter_calc converter;

	NoiseConverterTempHintListener(noise_converter_calc calcActivity) {
		converter = calcActivity;
	}

	public final void onClick(View view) {
		converter.noiseTempInput.setHint("");
		converter.noiseFigureInput.setHint("");
		converter.noiseRatioInput.setHint("Input");
		converter.tempResult.setTextColor(Color.BLACK);
		converter.figureResult.setTextColor(Color.BLACK);
		converter.ratioResult.setTextColor(Color.BLUE);
	}
}
