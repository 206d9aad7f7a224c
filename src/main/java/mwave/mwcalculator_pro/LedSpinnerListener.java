package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * LED type spinner: the first entry lets Uf and If be typed in; every other entry fills in the
 * typical forward voltage (V) and current (mA) of that LED and locks both fields.
 */
final class LedSpinnerListener implements AdapterView.OnItemSelectedListener {
	/** Uf and If of each entry of the LED array, in its order; the first entry is typed in. */
	static final String[][] LED_VALUES = {
			{"", ""}, {"1.8", "20"}, {"2.0", "20"}, {"2.1", "20"}, {"2.2", "20"},
			{"3.2", "20"}, {"3.2", "20"}, {"1.2", "20"}, {"3.4", "20"}};
	final led_resistor_calc calc;

	LedSpinnerListener(led_resistor_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The first entry unlocks the fields but leaves the last preset's text in them.
		boolean typed = position == 0;
		if (!typed) {
			// Rows must follow the spinner array's order; a position past the table throws.
			calc.ufInput.setText(LED_VALUES[position][0]);
			calc.ifInput.setText(LED_VALUES[position][1]);
		}
		calc.ufInput.setTextColor(typed ? Color.BLACK : Color.GRAY);
		calc.ifInput.setTextColor(typed ? Color.BLACK : Color.GRAY);
		// Taking away touch focus stops typing over preset values; the grey text shows they are
		// locked.
		calc.ufInput.setFocusableInTouchMode(typed);
		calc.ifInput.setFocusableInTouchMode(typed);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
