/*
 * Click handler built with a mwcalculator_pro7 activity; on every click it names
 * lcr_parallel2series_calc in an explicit Intent and starts it from that activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lcr_parallel2series_calc screen from the menu page.
 */
final class LcrParallelToSeriesClickListener implements View.OnClickListener {

	final mwcalculator_pro7 activity;
	
	LcrParallelToSeriesClickListener(mwcalculator_pro7 activity)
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
