/*
 * On tap, runs the peak2rms_calc calculation first and then hides the soft keyboard, using
 * editPk's window token to name the window.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {
	final peak2rms_calc calc;
	InputMethodManager inputManager;
	HideKeyboardClickListener(peak2rms_calc l) {
		calc = l;
		inputManager = (InputMethodManager) calc.getSystemService(calc.INPUT_METHOD_SERVICE);
	}
	public final void onClick(View arg0) {
		calc.calculate();
		inputManager.hideSoftInputFromWindow(calc.editPk.getWindowToken(),0);
	}
}
