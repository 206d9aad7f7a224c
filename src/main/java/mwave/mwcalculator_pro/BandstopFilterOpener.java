/*
 * Click handler that opens bandstop_filter_calc from a mwcalculator_pro3 screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the bandstop_filter_calc screen from the menu page.
 */
final class BandstopFilterOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	BandstopFilterOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent names the target class, and the clicked view is ignored.
		Intent intent = new Intent(activity, bandstop_filter_calc.class);
		activity.startActivity(intent);
	}
}
