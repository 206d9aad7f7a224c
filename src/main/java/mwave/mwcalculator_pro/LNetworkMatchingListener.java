/*
 * Tap handler bound to a mwcalculator_pro instance that is used as the Intent's context and to
 * start l_network_matching_calc; the tapped view is not used.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the l_network_matching_calc screen from the menu page.
 */
final class LNetworkMatchingListener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	LNetworkMatchingListener(mwcalculator_pro activity)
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
