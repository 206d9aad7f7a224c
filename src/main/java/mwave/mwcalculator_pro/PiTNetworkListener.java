/*
 * Click listener for a mwcalculator_pro2 screen; each click starts the PI_T_network_matching_calc
 * activity with an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the PI_T_network_matching_calc screen from the menu page.
 */
final class PiTNetworkListener implements View.OnClickListener {

	/**
	 * This screen builds the Intent and also starts the activity.
	 */
	final mwcalculator_pro2 activity;
	
	PiTNetworkListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, PI_T_network_matching_calc.class);
		activity.startActivity(intent);
	}
}
