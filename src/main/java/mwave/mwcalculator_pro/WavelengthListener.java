/*
 * Click handler that launches wavelength_calc. It takes any Activity rather than one specific
 * screen class, so any screen can reuse it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the wavelength_calc screen from the menu page.
 */
final class WavelengthListener implements View.OnClickListener {

	final Activity activity;
	
	WavelengthListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The same stored activity is the Intent's context and the caller of startActivity.
		Intent intent = new Intent(activity, wavelength_calc.class);
		activity.startActivity(intent);
	}
}
