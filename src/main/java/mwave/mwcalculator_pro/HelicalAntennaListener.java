/*
 * Starts the helical_antenna_calc activity on click; the host is held as a plain Activity, so any
 * page can use it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the helical_antenna_calc screen from the menu page.
 */
final class HelicalAntennaListener implements View.OnClickListener {

	final Activity activity;
	
	HelicalAntennaListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// Explicit Intent that names the target class directly.
		Intent intent = new Intent(activity, helical_antenna_calc.class);
		activity.startActivity(intent);
	}
}
