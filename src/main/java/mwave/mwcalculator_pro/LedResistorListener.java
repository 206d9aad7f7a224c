/*
 * Click handler that starts led_resistor_calc from whichever Activity it was built with. The
 * clicked view is not read.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class LedResistorListener
	implements View.OnClickListener
{
	final Activity activity;

	LedResistorListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, led_resistor_calc.class);
		activity.startActivity(intent);
	}
}
