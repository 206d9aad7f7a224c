/*
 * Click handler that opens attenuator_calc from a mwcalculator_pro3 screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the attenuator_calc screen from the menu page.
 */
final class AttenuatorOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	AttenuatorOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent names the target class, and the clicked view is not used.
		Intent intent = new Intent(activity, attenuator_calc.class);
		activity.startActivity(intent);
	}
}
