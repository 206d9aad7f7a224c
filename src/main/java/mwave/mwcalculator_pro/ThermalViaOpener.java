/*
 * Click handler owned by the mwcalculator_pro3 page: each press starts thermal_via_calc through an
 * explicit Intent built on that page.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the thermal_via_calc screen from the menu page.
 */
final class ThermalViaOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	ThermalViaOpener(mwcalculator_pro3 activity)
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
