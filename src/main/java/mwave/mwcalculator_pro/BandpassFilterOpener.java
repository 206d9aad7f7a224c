/*
 * Click handler that opens bandpass_filter_calc from a mwcalculator_pro3 screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the bandpass_filter_calc screen from the menu page.
 */
final class BandpassFilterOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	BandpassFilterOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// A fresh explicit Intent is built per click, and the clicked view plays no part.
		Intent intent = new Intent(activity, bandpass_filter_calc.class);
		activity.startActivity(intent);
	}
}
