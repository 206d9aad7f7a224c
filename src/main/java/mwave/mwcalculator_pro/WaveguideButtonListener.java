/*
 * Click handler owned by the mwcalculator_pro4 page: each press builds an explicit Intent for
 * Waveguide_calc and starts it, using that page as the Context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Waveguide_calc screen from the menu page.
 */
final class WaveguideButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	WaveguideButtonListener(mwcalculator_pro4 activity)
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
