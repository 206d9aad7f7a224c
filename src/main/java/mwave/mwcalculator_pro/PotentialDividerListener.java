/*
 * Click listener for a mwcalculator_pro2 screen; each click starts the potential_divider_calc
 * activity with an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the potential_divider_calc screen from the menu page.
 */
final class PotentialDividerListener implements View.OnClickListener {

	/**
	 * This screen builds the Intent and also starts the activity.
	 */
	final mwcalculator_pro2 activity;
	
	PotentialDividerListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, potential_divider_calc.class);
		activity.startActivity(intent);
	}
}
