/*
 * Click handler that starts the spectrum activity, using the mwcalculator_pro4 activity it holds
 * as both the Intent's context and the launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the spectrum screen from the menu page.
 */
final class SpectrumButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	SpectrumButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, spectrum.class);
		activity.startActivity(intent);
	}
}
