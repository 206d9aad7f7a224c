/*
 * Every click builds an explicit Intent for series_shunt_eq_calc with the held filter_design as
 * context and starts it from that activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the series_shunt_eq_calc screen from the filter design menu.
 */
final class SeriesShuntButtonListener implements View.OnClickListener {

	final filter_design activity;
	
	SeriesShuntButtonListener(filter_design activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, series_shunt_eq_calc.class);
		activity.startActivity(intent);
	}
}
