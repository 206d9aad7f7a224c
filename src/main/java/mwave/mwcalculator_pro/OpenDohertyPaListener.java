/*
 * Each click builds an explicit Intent with no extras and starts doherty_pa, using the held
 * mwcalculator_pro8 as both Context and launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the doherty_pa screen from the menu page.
 */
final class OpenDohertyPaListener implements View.OnClickListener {

	final mwcalculator_pro8 activity;
	
	OpenDohertyPaListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, doherty_pa.class);
		activity.startActivity(intent);
	}
}
