/*
 * Starts mixer_spur_calc with an explicit Intent; because the field is typed as plain Activity
 * rather than a specific page, any screen can reuse this handler.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the mixer_spur_calc screen from the menu page.
 */
final class MixerSpurListener implements View.OnClickListener {

	final Activity activity;
	
	MixerSpurListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mixer_spur_calc.class);
		activity.startActivity(intent);
	}
}
