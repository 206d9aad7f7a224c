/*
 * Click handler that opens antenna_noise_temp_calc from the mwcalculator_pro screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the antenna_noise_temp_calc screen from the menu page.
 */
final class AntennaNoiseTempMainListener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	AntennaNoiseTempMainListener(mwcalculator_pro activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// This is an explicit Intent to the target class with no extras added, so nothing is
		// passed to the new screen.
		Intent intent = new Intent(activity, antenna_noise_temp_calc.class);
		activity.startActivity(intent);
	}
}
