/*
 * Click handler held by a mwcalculator_pro4 screen. Each click starts coupler_list through an
 * explicit Intent built from that screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coupler_list screen from the menu page.
 */
final class WilkinsonButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	WilkinsonButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The stored activity gives the Intent its context and then starts it.
		Intent intent = new Intent(activity, coupler_list.class);
		activity.startActivity(intent);
	}
}
