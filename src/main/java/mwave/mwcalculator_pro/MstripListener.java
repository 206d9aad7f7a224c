/*
 * Opens mstrip_calc with an explicit Intent; because the field is typed as plain Activity rather
 * than a specific page, any screen can reuse this handler.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the mstrip_calc screen from the menu page.
 */
final class MstripListener implements View.OnClickListener {

	final Activity activity;
	
	MstripListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mstrip_calc.class);
		activity.startActivity(intent);
	}
}
