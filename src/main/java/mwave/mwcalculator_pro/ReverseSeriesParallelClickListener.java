/*
 * Holds a plain Activity, so any screen can reuse it; on each click it starts
 * reverse_series_parallel_calc with an explicit Intent whose context is that activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the reverse_series_parallel_calc screen from the menu page.
 */
final class ReverseSeriesParallelClickListener implements View.OnClickListener {

	final Activity activity;
	
	ReverseSeriesParallelClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, reverse_series_parallel_calc.class);
		activity.startActivity(intent);
	}
}
