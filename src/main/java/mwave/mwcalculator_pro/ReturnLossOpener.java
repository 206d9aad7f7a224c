/*
 * Each click starts the returnloss_calc screen with an explicit Intent. The Intent is built from
 * the mwcalculator_pro3 activity given at construction, which is the only state kept.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the returnloss_calc screen from the menu page.
 */
final class ReturnLossOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	ReturnLossOpener(mwcalculator_pro3 activity)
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
