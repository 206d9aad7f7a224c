/*
 * Click listener that starts the patch_antenna_calc activity from whichever Activity it is given,
 * not one fixed screen class.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the patch_antenna_calc screen from the menu page.
 */
final class PatchAntennaListener implements View.OnClickListener {

	/**
	 * Any Activity works here, because only Intent construction and startActivity are used.
	 */
	final Activity activity;
	
	PatchAntennaListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, patch_antenna_calc.class);
		activity.startActivity(intent);
	}
}
