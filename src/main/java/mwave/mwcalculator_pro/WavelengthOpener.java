/*
 * Click handler held by a mwcalculator_pro3 screen. Each click builds an explicit Intent and
 * launches wavelength_calc above that screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the wavelength_calc screen from the menu page.
 */
final class WavelengthOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	WavelengthOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The stored activity is both the Intent's context and its launcher.
		Intent intent = new Intent(activity, wavelength_calc.class);
		activity.startActivity(intent);
	}
}
