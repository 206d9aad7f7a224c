/*
 * Click handler on the mwcalculator_pro3 page that starts heatsink_calc through an explicit
 * Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the heatsink_calc screen from the menu page.
 */
final class HeatsinkOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	HeatsinkOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, heatsink_calc.class);
		// The holding page is both the Context and the starter.
		activity.startActivity(intent);
	}
}
