/*
 * Click handler that any Activity can own: every press builds an explicit Intent for
 * thermal_via_calc and starts it from the stored activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the thermal_via_calc screen from the menu page.
 */
final class ThermalViaListener implements View.OnClickListener {

	final Activity activity;
	
	ThermalViaListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, thermal_via_calc.class);
		activity.startActivity(intent);
	}
}
