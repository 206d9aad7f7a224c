/*
 * Click listener that keeps the mwcalculator_pro2 activity as its context and, on each click,
 * starts rcs_calc through an explicit Intent with no extras.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the rcs_calc screen from the menu page.
 */
final class RcsListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	RcsListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, rcs_calc.class);
		activity.startActivity(intent);
	}
}
