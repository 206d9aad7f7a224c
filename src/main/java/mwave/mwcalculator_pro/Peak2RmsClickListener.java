/*
 * Click listener for a mwcalculator_pro7 screen; each click starts the peak2rms_calc activity with
 * an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the peak2rms_calc screen from the menu page.
 */
final class Peak2RmsClickListener implements View.OnClickListener {

	/**
	 * This screen builds the Intent and also starts the activity.
	 */
	final mwcalculator_pro7 activity;
	
	Peak2RmsClickListener(mwcalculator_pro7 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, peak2rms_calc.class);
		activity.startActivity(intent);
	}
}
