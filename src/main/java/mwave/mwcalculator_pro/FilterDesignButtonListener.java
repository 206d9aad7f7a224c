/*
 * Each click opens filter_design through an explicit Intent from the mwcalculator_pro4 page held
 * since construction; that page remains below it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the filter_design screen from the menu page.
 */
final class FilterDesignButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	FilterDesignButtonListener(mwcalculator_pro4 activity)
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
