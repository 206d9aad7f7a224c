/*
 * Button handler on the mwcalculator_pro4 page that starts mixer_spur_calc with an explicit Intent
 * and passes no extras to the new screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mixer_spur_calc screen from the menu page.
 */
final class MixerSpurButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	MixerSpurButtonListener(mwcalculator_pro4 activity)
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
