/*
 * Click handler on the mwcalculator_pro4 page that starts the highpass_filter_calc activity
 * through an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the highpass_filter_calc screen from the menu page.
 */
final class HighpassFilterButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	HighpassFilterButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, highpass_filter_calc.class);
		// The stored page supplies the Context and performs the launch.
		activity.startActivity(intent);
	}
}
