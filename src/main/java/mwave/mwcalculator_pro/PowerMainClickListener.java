/*
 * Click listener for a mwcalculator_pro6 screen; each click starts the power_calc activity with an
 * explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the power_calc screen from the menu page.
 */
final class PowerMainClickListener implements View.OnClickListener {

	/**
	 * This screen builds the Intent and also starts the activity.
	 */
	final mwcalculator_pro6 activity;
	
	PowerMainClickListener(mwcalculator_pro6 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, power_calc.class);
		activity.startActivity(intent);
	}
}
