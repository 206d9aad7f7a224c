/*
 * Click handler that starts inductor_charge_calc from the Activity passed to its constructor,
 * using an explicit Intent on each click.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class InductorChargeListener
	implements View.OnClickListener
{
	final Activity activity;

	InductorChargeListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, inductor_charge_calc.class);
		activity.startActivity(intent);
	}
}
