/*
 * Each click builds an explicit Intent with no extras and starts opamp_list, using the held
 * mwcalculator_pro3 as Context and launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the opamp_list screen from the menu page.
 */
final class OpampOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	OpampOpener(mwcalculator_pro3 activity)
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
