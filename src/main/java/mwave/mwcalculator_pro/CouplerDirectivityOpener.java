/*
 * Click handler that builds an explicit Intent from the stored mwcalculator_pro3 activity and
 * starts coupler_directivity_calc with it; the clicked view is ignored.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coupler_directivity_calc screen from the menu page.
 */
final class CouplerDirectivityOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	CouplerDirectivityOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, coupler_directivity_calc.class);
		activity.startActivity(intent);
	}
}
