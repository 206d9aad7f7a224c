/*
 * Reads the LED spinner's selection when clicked and shows the matching text as a long,
 * screen-centred toast.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

/**
 * LED info button: shows the typical forward voltage and current of the chosen LED type.
 */
final class RightClickListener implements View.OnClickListener {
	final led_resistor_calc calc;

	RightClickListener(led_resistor_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		Spinner spinner = (Spinner) calc.findViewById(R.id.led_resistor_spinner_LED);
		int position = spinner.getSelectedItemPosition();
		// Position 0, or -1 with no selection, gives the prompt; otherwise the position indexes
		// LED_VALUES rows directly, column 0 in volts and column 1 in mA.
		String text = position <= 0 ? "Type in Uf and If of your LED."
				: spinner.getSelectedItem() + ": Uf = " + LedSpinnerListener.LED_VALUES[position][0]
						+ " V, If = " + LedSpinnerListener.LED_VALUES[position][1] + " mA";
		Toast toast = Toast.makeText(calc, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
