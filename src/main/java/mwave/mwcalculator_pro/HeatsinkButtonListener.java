/*
 * Click handler on the mwcalculator_pro4 page that starts the heatsink_calc activity through an
 * explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the heatsink_calc screen from the menu page.
 */
final class HeatsinkButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	HeatsinkButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, heatsink_calc.class);
		// Launched from the stored page, which also serves as the Intent's Context.
		activity.startActivity(intent);
	}
}
