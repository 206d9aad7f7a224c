/*
 * Click handler that builds an explicit Intent for series_parallel_calc and starts it from the
 * held activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the series_parallel_calc screen from the menu page.
 */
final class OpenSeriesParallelListener implements View.OnClickListener {

	/**
	 * Used as both Context and launcher for the Intent; it is final and set once.
	 */
	final mwcalculator_pro8 activity;
	
	OpenSeriesParallelListener(mwcalculator_pro8 activity)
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
