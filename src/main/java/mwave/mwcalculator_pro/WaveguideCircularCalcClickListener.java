/*
 * Takes any Activity rather than one menu class, so one handler can serve several screens; each
 * click starts Waveguide_circular_calc with an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the Waveguide_circular_calc screen from the menu page.
 */
final class WaveguideCircularCalcClickListener implements View.OnClickListener {

	final Activity activity;
	
	WaveguideCircularCalcClickListener(Activity activity)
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
