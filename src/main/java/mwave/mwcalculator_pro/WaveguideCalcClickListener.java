/*
 * Click handler that any Activity can own: every press builds an explicit Intent for
 * Waveguide_calc and starts it from the stored activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the Waveguide_calc screen from the menu page.
 */
final class WaveguideCalcClickListener implements View.OnClickListener {

	final Activity activity;
	
	WaveguideCalcClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, Waveguide_calc.class);
		activity.startActivity(intent);
	}
}
