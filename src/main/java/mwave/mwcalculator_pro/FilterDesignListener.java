/*
 * Built by the mwcalculator_pro2 page, which stays open; every click starts filter_design from it
 * with an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the filter_design screen from the menu page.
 */
final class FilterDesignListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	FilterDesignListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, filter_design.class);
		activity.startActivity(intent);
	}
}
