/*
 * Each click starts the returnloss_calc screen with an explicit Intent. The Intent is built from
 * the mwcalculator_pro activity kept at construction, and the listener holds no other state.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the returnloss_calc screen from the menu page.
 */
final class ReturnLossListener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	ReturnLossListener(mwcalculator_pro activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, returnloss_calc.class);
		activity.startActivity(intent);
	}
}
