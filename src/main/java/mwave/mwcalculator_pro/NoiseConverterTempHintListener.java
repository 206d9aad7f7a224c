package mwave.mwcalculator_pro;

import android.view.View;

final class NoiseConverterTempHintListener
	implements View.OnClickListener
{
	final noise_converter_calc converter;

	NoiseConverterTempHintListener(noise_converter_calc calcActivity) {
		converter = calcActivity;
	}

	/**
	 * Marks the ratio field as the input: only it shows the hint, and its result turns blue.
	 */
	public final void onClick(View view) {
		converter.noiseTempInput.setHint("");
		converter.noiseFigureInput.setHint("");
		converter.noiseRatioInput.setHint("Input");
		converter.tempResult.setTextColor(-16777216);
		converter.figureResult.setTextColor(-16777216);
		converter.ratioResult.setTextColor(-16776961);
	}
}
