/*
 * Click handler that builds an explicit Intent for power_add_calc and starts it from the held
 * activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the power_add_calc screen from the menu page.
 */
final class OpenPowerAddListener implements View.OnClickListener {

	/**
	 * Context and launcher for the Intent; it is fixed by the constructor.
	 */
	final mwcalculator_pro8 activity;
	
	OpenPowerAddListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, power_add_calc.class);
		activity.startActivity(intent);
	}
}
