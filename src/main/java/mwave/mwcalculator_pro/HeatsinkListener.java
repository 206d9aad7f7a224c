/*
 * Starts the heatsink_calc activity on click; the host is held as a plain Activity, so any page
 * can use it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the heatsink_calc screen from the menu page.
 */
final class HeatsinkListener implements View.OnClickListener {

	final Activity activity;
	
	HeatsinkListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// Explicit Intent naming the target class.
		Intent intent = new Intent(activity, heatsink_calc.class);
		activity.startActivity(intent);
	}
}
