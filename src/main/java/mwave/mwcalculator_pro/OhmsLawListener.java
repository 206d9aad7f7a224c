/*
 * Each click builds an explicit Intent with no extras and starts ohms_law_calc, using the held
 * mwcalculator_pro2 as both Context and launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the ohms_law_calc screen from the menu page.
 */
final class OhmsLawListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	OhmsLawListener(mwcalculator_pro2 activity)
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
