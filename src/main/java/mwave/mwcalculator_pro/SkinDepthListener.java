/*
 * Click handler that starts skin_depth_calc from any Activity passed in, which serves as both the
 * Intent's context and the launcher.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the skin_depth_calc screen from the menu page.
 */
final class SkinDepthListener implements View.OnClickListener {

	final Activity activity;
	
	SkinDepthListener(Activity activity)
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
