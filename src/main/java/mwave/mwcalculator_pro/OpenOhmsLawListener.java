/*
 * Click handler that creates an explicit Intent for ohms_law_calc and starts it from the held
 * activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the ohms_law_calc screen from the menu page.
 */
final class OpenOhmsLawListener implements View.OnClickListener {

	/**
	 * Context and launcher for the Intent; the constructor sets it and it never changes.
	 */
	final mwcalculator_pro8 activity;
	
	OpenOhmsLawListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, ohms_law_calc.class);
		activity.startActivity(intent);
	}
}
