package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the power screen; each click starts a fresh instance.
 */
final class OpenPowerListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenPowerListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, power_calc.class);
		activity.startActivity(intent);
	}
}
