/*
 * Click handler that creates an explicit Intent for peak2rms_calc and starts it from the held
 * activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the peak2rms_calc screen from the menu page.
 */
final class OpenPeak2RmsListener implements View.OnClickListener {

	/**
	 * Context and launcher for the Intent; it is fixed once the constructor has run.
	 */
	final mwcalculator_pro8 activity;
	
	OpenPeak2RmsListener(mwcalculator_pro8 activity)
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
