/*
 * Click handler that opens bandpass_filter_calc from whichever Activity builds it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the bandpass_filter_calc screen from the menu page.
 */
final class BandpassFilterListener implements View.OnClickListener {

	/**
	 * A plain Activity type, so any screen can host this listener and launch from itself.
	 */
	final Activity activity;
	
	BandpassFilterListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, bandpass_filter_calc.class);
		activity.startActivity(intent);
	}
}
