/*
 * Accepts any Activity as context, so no menu class is assumed; each click starts coplanar_calc
 * with an explicit intent and no extras.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the coplanar_calc screen from the menu page.
 */
final class CoplanarListener implements View.OnClickListener {

	final Activity activity;
	
	CoplanarListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, coplanar_calc.class);
		activity.startActivity(intent);
	}
}
