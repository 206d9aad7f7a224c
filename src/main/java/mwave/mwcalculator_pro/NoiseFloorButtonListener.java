/*
 * Button handler on the mwcalculator_pro4 page that starts noisefloor_calc with an explicit Intent
 * and passes no extras to the new screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the noisefloor_calc screen from the menu page.
 */
final class NoiseFloorButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	NoiseFloorButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, noisefloor_calc.class);
		activity.startActivity(intent);
	}
}
