/*
 * Each click builds an explicit Intent with no extras and starts inductor_toroid_calc, using the
 * held mwcalculator_pro8 as both Context and launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the inductor_toroid_calc screen from the menu page.
 */
final class OpenInductorToroidListener implements View.OnClickListener {

	final mwcalculator_pro8 activity;
	
	OpenInductorToroidListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, inductor_toroid_calc.class);
		activity.startActivity(intent);
	}
}
