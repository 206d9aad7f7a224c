/*
 * Each click closes the soft keyboard and then asks capacitor_charge_calc to run its calculation;
 * the input method service is fetched once, in the constructor.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard and calculates the capacitor charge screen.
 */
final class CapacitorChargeCalculateClickListener implements View.OnClickListener {
	final capacitor_charge_calc calc;
	InputMethodManager inputMethodManager;

	CapacitorChargeCalculateClickListener(capacitor_charge_calc calc) {
		this.calc = calc;
		this.inputMethodManager = (InputMethodManager) calc.getSystemService(Activity.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v) {
		// The time constant field's window token identifies the window whose keyboard is closed
		// before the calculation runs.
		inputMethodManager.hideSoftInputFromWindow(calc.timeConstantInput.getWindowToken(), 0);
		calc.calculate();
	}
}
