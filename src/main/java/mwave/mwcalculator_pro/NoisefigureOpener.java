/*
 * Click handler on the mwcalculator_pro3 page that launches noisefigure_calc through an explicit
 * Intent, using that page as both the context and the launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the noisefigure_calc screen from the menu page.
 */
final class NoisefigureOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	NoisefigureOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, noisefigure_calc.class);
		activity.startActivity(intent);
	}
}
