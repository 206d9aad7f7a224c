/*
 * Each click launches rlc_filter_calc via an explicit Intent created from the stored
 * mwcalculator_pro3, which also performs the startActivity call.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the rlc_filter_calc screen from the menu page.
 */
final class RlcFilterOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	RlcFilterOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, rlc_filter_calc.class);
		activity.startActivity(intent);
	}
}
