/*
 * Each click builds an explicit Intent with no extras and starts opamp_list, using the held
 * mwcalculator_pro6 as both Context and launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the opamp_list screen from the menu page.
 */
final class OpampMainClickListener implements View.OnClickListener {

	final mwcalculator_pro6 activity;
	
	OpampMainClickListener(mwcalculator_pro6 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, opamp_list.class);
		activity.startActivity(intent);
	}
}
