/*
 * Click handler that starts the circular waveguide calculator, Waveguide_circular_calc, with an
 * explicit intent from the mwcalculator_pro3 activity it holds.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Waveguide_circular_calc screen from the menu page.
 */
final class WaveguideCircularOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	WaveguideCircularOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, Waveguide_circular_calc.class);
		activity.startActivity(intent);
	}
}
