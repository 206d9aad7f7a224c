/*
 * Starts interchange_circuits_calc with an explicit Intent each time the attached view is clicked,
 * launching from the filter_design activity stored at construction.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the interchange_circuits_calc screen from the filter design menu.
 */
final class InterchangeButtonListener implements View.OnClickListener {

	final filter_design activity;
	
	InterchangeButtonListener(filter_design activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, interchange_circuits_calc.class);
		activity.startActivity(intent);
	}
}
