/*
 * Click handler that starts skin_depth_calc, using the mwcalculator_pro4 activity it holds as both
 * the Intent's context and the launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the skin_depth_calc screen from the menu page.
 */
final class SkinDepthButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	SkinDepthButtonListener(mwcalculator_pro4 activity)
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
