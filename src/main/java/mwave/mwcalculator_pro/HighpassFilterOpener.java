/*
 * Click handler on the mwcalculator_pro3 page that starts highpass_filter_calc through an explicit
 * Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the highpass_filter_calc screen from the menu page.
 */
final class HighpassFilterOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	HighpassFilterOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, highpass_filter_calc.class);
		// The page that holds the listener is also the one that launches.
		activity.startActivity(intent);
	}
}
