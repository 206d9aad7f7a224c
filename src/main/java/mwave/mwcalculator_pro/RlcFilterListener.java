/*
 * Because it stores a plain Activity, any screen can use it to start rlc_filter_calc; each click
 * builds a new explicit Intent with that activity as context.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the rlc_filter_calc screen from the menu page.
 */
final class RlcFilterListener implements View.OnClickListener {

	final Activity activity;
	
	RlcFilterListener(Activity activity)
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
