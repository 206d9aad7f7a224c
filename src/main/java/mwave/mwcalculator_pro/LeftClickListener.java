package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Keeps the resistor as typed and works out the current and powers it gives, with its colour bands.
 */
final class LeftClickListener implements View.OnClickListener {
	final led_resistor_calc calc;

	LeftClickListener(led_resistor_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.calculateSeries();
		// Bands are shown only when the series result is valid and band display is turned on.
		if (calc.valid && calc.bandVisibility) calc.showBandColors();
	}
}
