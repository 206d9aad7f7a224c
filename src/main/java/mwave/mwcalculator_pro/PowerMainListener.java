/*
 * Click listener that starts the power_calc activity from whichever Activity it is given.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class PowerMainListener
	implements View.OnClickListener
{
	/**
	 * Any Activity works here, because only Intent construction and startActivity are used.
	 */
	final Activity activity;

	PowerMainListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, power_calc.class);
		activity.startActivity(intent);
	}
}
