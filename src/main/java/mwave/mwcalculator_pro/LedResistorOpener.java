/*
 * Click handler that holds the mwcalculator_pro3 menu activity and uses it both as the Intent's
 * context and to start led_resistor_calc. The clicked view is ignored.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the led_resistor_calc screen from the menu page.
 */
final class LedResistorOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	LedResistorOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, led_resistor_calc.class);
		activity.startActivity(intent);
	}
}
