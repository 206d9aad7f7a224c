/*
 * Click handler that builds an explicit Intent for skin_depth_calc and starts it from the held
 * activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the skin_depth_calc screen from the menu page.
 */
final class OpenSkinDepthListener implements View.OnClickListener {

	/**
	 * Used as both the Intent's Context and its launcher; it is final and set once.
	 */
	final mwcalculator_pro8 activity;
	
	OpenSkinDepthListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, skin_depth_calc.class);
		activity.startActivity(intent);
	}
}
