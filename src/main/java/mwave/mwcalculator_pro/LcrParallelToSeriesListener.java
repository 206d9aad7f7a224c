/*
 * Click handler that accepts any Activity, so the same type serves whichever screen hosts the
 * button; each click starts lcr_parallel2series_calc through an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the lcr_parallel2series_calc screen from the menu page.
 */
final class LcrParallelToSeriesListener implements View.OnClickListener {

	final Activity activity;
	
	LcrParallelToSeriesListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, lcr_parallel2series_calc.class);
		activity.startActivity(intent);
	}
}
