/*
 * Click handler that launches mitered_bend_calc with an explicit Intent created from the held
 * activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mitered_bend_calc screen from the menu page.
 */
final class OpenMiteredBendListener implements View.OnClickListener {

	/**
	 * Used as both Context and launcher for the Intent; it is final and set once.
	 */
	final mwcalculator_pro8 activity;
	
	OpenMiteredBendListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mitered_bend_calc.class);
		activity.startActivity(intent);
	}
}
