/*
 * Click listener for a mwcalculator_pro4 screen; each click starts the power_add_calc activity
 * with an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the power_add_calc screen from the menu page.
 */
final class PowerAddButtonListener implements View.OnClickListener {

	/**
	 * This screen builds the Intent and also starts the activity.
	 */
	final mwcalculator_pro4 activity;
	
	PowerAddButtonListener(mwcalculator_pro4 activity)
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
