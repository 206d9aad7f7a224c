package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the LED resistor screen; each click starts a fresh instance.
 */
final class OpenLedResistorListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenLedResistorListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, led_resistor_calc.class);
		activity.startActivity(intent);
	}
}
