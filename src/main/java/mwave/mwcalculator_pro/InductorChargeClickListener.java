/*
 * Launcher that accepts any Activity as host; each click starts inductor_charge_calc through an
 * explicit Intent built from that host's context.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the inductor_charge_calc screen from the menu page.
 */
final class InductorChargeClickListener implements View.OnClickListener {

	final Activity activity;
	
	InductorChargeClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, inductor_charge_calc.class);
		activity.startActivity(intent);
	}
}
