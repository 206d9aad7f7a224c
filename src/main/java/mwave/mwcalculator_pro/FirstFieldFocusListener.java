/*
 * On a focus change, makes timeInput the active time field: its unit label turns blue with an
 * "Input" hint, timeRlInput is emptied and greyed, and the calculator's timeInputMode flag becomes
 * true.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final
class FirstFieldFocusListener implements View.OnFocusChangeListener {
    final inductor_charge_calc calculator;

    FirstFieldFocusListener(final inductor_charge_calc input) {
		calculator = input;
	}

	@Override
	public final void onFocusChange(final View v,final boolean hasFocus) {
		calculator.timeUnitLabel.setTextColor(Color.BLUE);
		calculator.timeRlUnitLabel.setTextColor(Color.BLACK);
		calculator.timeInput.setHint("Input");
        calculator.timeRlInput.setHint("");
        calculator.timeRlInput.setText("");
        calculator.timeInputMode = true;
	}
    	
}
