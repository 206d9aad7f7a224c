/*
 * Built by the mwcalculator_pro2 page; a click launches emc_calc from it and keeps the page on the
 * back stack.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the emc_calc screen from the menu page.
 */
final class EmcListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	EmcListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, emc_calc.class);
		activity.startActivity(intent);
	}
}
