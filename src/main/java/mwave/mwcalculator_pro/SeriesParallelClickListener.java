/*
 * Stores a plain Activity so any screen can use it; each click starts series_parallel_calc through
 * an explicit Intent with that activity as context.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the series_parallel_calc screen from the menu page.
 */
final class SeriesParallelClickListener implements View.OnClickListener {

	final Activity activity;
	
	SeriesParallelClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, series_parallel_calc.class);
		activity.startActivity(intent);
	}
}
