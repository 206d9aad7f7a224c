/*
 * Click handler that builds an explicit Intent from the stored mwcalculator_pro activity and
 * starts power_density_calc with it; the clicked view is ignored.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the power_density_calc screen from the menu page.
 */
final class DensityPowerMainListener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	DensityPowerMainListener(mwcalculator_pro activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, power_density_calc.class);
		activity.startActivity(intent);
	}
}
