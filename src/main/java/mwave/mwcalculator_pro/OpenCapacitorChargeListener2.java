package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the capacitor charge screen from the main activity.
 */
final class OpenCapacitorChargeListener2
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenCapacitorChargeListener2(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, capacitor_charge_calc.class);
		activity.startActivity(intent);
	}
}
