/*
 * Each click starts capacitor_charge_calc by explicit intent, with no extras, from the stored
 * Activity, which stays beneath it on the back stack.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class CapacitorChargeListener
	implements View.OnClickListener
{
	final Activity activity;

	CapacitorChargeListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, capacitor_charge_calc.class);
		activity.startActivity(intent);
	}
}
