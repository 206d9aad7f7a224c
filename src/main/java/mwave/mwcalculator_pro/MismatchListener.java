/*
 * Click handler that starts mismatch_calc through an explicit Intent; because the field is typed
 * as plain Activity, any screen can reuse this launcher.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the mismatch_calc screen from the menu page.
 */
final class MismatchListener implements View.OnClickListener {

	final Activity activity;
	
	MismatchListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mismatch_calc.class);
		activity.startActivity(intent);
	}
}
