/*
 * Click handler that holds the mwcalculator_pro4 menu activity. It uses that activity as the
 * Intent's context and to start lowpass_filter_calc, and it ignores the clicked view.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lowpass_filter_calc screen from the menu page.
 */
final class LowpassFilterButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	LowpassFilterButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, lowpass_filter_calc.class);
		activity.startActivity(intent);
	}
}
