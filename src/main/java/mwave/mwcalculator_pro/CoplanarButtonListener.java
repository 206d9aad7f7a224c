/*
 * Holds the mwcalculator_pro4 page; a click opens coplanar_calc through an explicit intent that
 * carries no extras, ignoring the clicked view.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coplanar_calc screen from the menu page.
 */
final class CoplanarButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	CoplanarButtonListener(mwcalculator_pro4 activity)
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
