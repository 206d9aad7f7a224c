/*
 * Takes any Activity rather than one menu class, so the same listener can start led_resistor_calc
 * from whichever screen constructs it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the led_resistor_calc screen from the menu page.
 */
final class LedResistorClickListener implements View.OnClickListener {

	final Activity activity;
	
	LedResistorClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The stored activity is both the intent's context and the launcher.
		Intent intent = new Intent(activity, led_resistor_calc.class);
		activity.startActivity(intent);
	}
}
