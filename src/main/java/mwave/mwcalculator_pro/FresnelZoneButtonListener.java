/*
 * Click handler on the mwcalculator_pro4 page that starts the fresnel_zone_calc activity through
 * an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the fresnel_zone_calc screen from the menu page.
 */
final class FresnelZoneButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	FresnelZoneButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The stored page is the Intent's Context and also calls startActivity itself.
		Intent intent = new Intent(activity, fresnel_zone_calc.class);
		activity.startActivity(intent);
	}
}
