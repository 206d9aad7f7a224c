/*
 * Click handler held by a mwcalculator_pro4 screen. Each click builds an explicit Intent and
 * launches wavelength_calc on top of that screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the wavelength_calc screen from the menu page.
 */
final class WavelengthButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	WavelengthButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The held activity serves as both the Intent's context and the launcher, so no other
		// state is needed.
		Intent intent = new Intent(activity, wavelength_calc.class);
		activity.startActivity(intent);
	}
}
