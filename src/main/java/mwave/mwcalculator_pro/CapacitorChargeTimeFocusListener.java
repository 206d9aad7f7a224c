/*
 * On any focus change of the view it watches, gained or lost, this switches the capacitor charge
 * screen to time input: timeUnitText turns blue and timeInput gets the hint, timeRcUnitText turns
 * black, timeRcInput is emptied, and useTimeInput is set.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class CapacitorChargeTimeFocusListener implements android.view.View.OnFocusChangeListener
{
	CapacitorChargeTimeFocusListener( capacitor_charge_calc calc) {
	
	this.calc =  calc;
	}
	capacitor_charge_calc calc;
	public final void onFocusChange(View v, boolean hasFocus)  {
		
		calc.timeUnitText.setTextColor(Color.BLUE);
		calc.timeRcUnitText.setTextColor(Color.BLACK);
		calc.timeInput.setHint("Input");
		calc.timeRcInput.setHint("");
		calc.timeRcInput.setText("");
		calc.useTimeInput =  true;
		
		
	}
	
}
