/*
 * Click listener that starts the peak2rms_calc activity from whichever Activity it is given.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the peak2rms_calc screen from the menu page.
 */
final class Peak2RmsListener implements View.OnClickListener {

	/**
	 * Any Activity works here, because only Intent construction and startActivity are needed.
	 */
	final Activity activity;
	
	Peak2RmsListener(Activity activity)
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
