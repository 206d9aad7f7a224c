/*
 * Click handler that launches lumped_distributed with an explicit Intent, started from the
 * activity it holds.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lumped_distributed screen from the menu page.
 */
final class OpenLumpedDistributedListener implements View.OnClickListener {

	/**
	 * Used as both the Intent's Context and the caller of startActivity; it is assigned once in
	 * the constructor.
	 */
	final mwcalculator_pro8 activity;
	
	OpenLumpedDistributedListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, lumped_distributed.class);
		activity.startActivity(intent);
	}
}
