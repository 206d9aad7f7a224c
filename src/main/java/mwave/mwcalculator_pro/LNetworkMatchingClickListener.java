/*
 * Tap handler holding a mwcalculator_pro7 instance; each tap creates an explicit Intent for
 * l_network_matching_calc with that instance as context and starts it, ignoring the view.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the l_network_matching_calc screen from the menu page.
 */
final class LNetworkMatchingClickListener implements View.OnClickListener {

	final mwcalculator_pro7 activity;
	
	LNetworkMatchingClickListener(mwcalculator_pro7 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, l_network_matching_calc.class);
		activity.startActivity(intent);
	}
}
