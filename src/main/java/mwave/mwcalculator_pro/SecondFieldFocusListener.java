/*
 * Mirror of FirstFieldFocusListener: on a focus change it makes timeRlInput the active field,
 * blanks and greys timeInput, and sets the shared calculator's timeInputMode flag to false so
 * later code knows which field holds the input.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final
class SecondFieldFocusListener implements View.OnFocusChangeListener {
    final inductor_charge_calc calculator;

    SecondFieldFocusListener(final inductor_charge_calc input) {
		calculator = input;
	}

	@Override
	public final void onFocusChange(final View v,final boolean hasFocus) {
		calculator.timeRlUnitLabel.setTextColor(Color.BLUE);
		calculator.timeUnitLabel.setTextColor(Color.BLACK);
        calculator.timeRlInput.setHint("Input");
        calculator.timeInput.setHint("");
        calculator.timeInput.setText("");
        calculator.timeInputMode = false;
	}
    	
}
