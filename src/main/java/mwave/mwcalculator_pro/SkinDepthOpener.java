/*
 * Click handler that starts skin_depth_calc from the mwcalculator_pro3 activity it holds, which
 * both builds the explicit Intent and launches it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the skin_depth_calc screen from the menu page.
 */
final class SkinDepthOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	SkinDepthOpener(mwcalculator_pro3 activity)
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
