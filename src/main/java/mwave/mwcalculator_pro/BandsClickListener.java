package mwave.mwcalculator_pro;

import android.view.View;

/**
 * A tap on the colour bands draws them again for the current resistor and series.
 */
final class BandsClickListener implements View.OnClickListener {
	final led_resistor_calc calc;

	BandsClickListener(led_resistor_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Taps before any LED data exists are ignored, so this listener never calls showBandColors
		// with ledData null.
		if (calc.ledData != null) calc.showBandColors();
	}
}
