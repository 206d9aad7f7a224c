/*
 * Click handler that works with any Activity passed in. It builds an Intent for lumped_distributed
 * with that activity as context and starts it, ignoring the clicked view.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the lumped_distributed screen from the menu page.
 */
final class LumpedDistributedListener implements View.OnClickListener {

	final Activity activity;
	
	LumpedDistributedListener(Activity activity)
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
