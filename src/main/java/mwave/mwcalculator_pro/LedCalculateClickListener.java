package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Calculate button of the LED resistor screen: the resistor for the wanted LED current, then the
 * colour bands of the series value.
 */
final class LedCalculateClickListener implements View.OnClickListener {
	final led_resistor_calc calc;

	LedCalculateClickListener(led_resistor_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.calculateParallel();
		// Colour bands are drawn only for a valid result and only while the band view is shown.
		if (calc.valid && calc.bandVisibility) calc.showBandColors();
	}
}
