package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class TimeRcFocusListener implements android.view.View.OnFocusChangeListener
{
	TimeRcFocusListener( capacitor_charge_calc calc) {

	this.calc =  calc;
	}
	capacitor_charge_calc calc;
	/**
	 * Focusing the RC-multiple field makes it the active input and clears the time field.
	 */
	public final void onFocusChange(View v, boolean hasFocus)  {

		// hasFocus is not checked, so these steps also run when the field loses focus, and the
		// time field is cleared again.
		calc.timeRcUnitText.setTextColor(Color.BLUE);
		calc.timeUnitText.setTextColor(Color.BLACK);
		calc.timeRcInput.setHint("Input");
		calc.timeInput.setHint("");
		calc.timeInput.setText("");
		calc.useTimeInput =  false;
	}

}
