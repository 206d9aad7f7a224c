/*
 * Click handler that starts lcr_parallel2series_calc through an explicit Intent sent from the
 * stored activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lcr_parallel2series_calc screen from the menu page.
 */
final class OpenLcrParallelToSeriesListener implements View.OnClickListener {

	/**
	 * Supplies the Context for the Intent and performs startActivity; it is final and set only in
	 * the constructor.
	 */
	final mwcalculator_pro8 activity;
	
	OpenLcrParallelToSeriesListener(mwcalculator_pro8 activity)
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
