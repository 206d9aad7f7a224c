/*
 * Bound to mwcalculator_pro3; coplanar_calc is launched over that page by a bare explicit intent,
 * whatever view was clicked.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coplanar_calc screen from the menu page.
 */
final class CoplanarOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	CoplanarOpener(mwcalculator_pro3 activity)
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
