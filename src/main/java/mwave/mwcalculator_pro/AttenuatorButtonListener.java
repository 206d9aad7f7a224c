/*
 * Click handler that opens attenuator_calc from a mwcalculator_pro4 screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the attenuator_calc screen from the menu page.
 */
final class AttenuatorButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	AttenuatorButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent carries no extras, so nothing is handed to the new screen.
		Intent intent = new Intent(activity, attenuator_calc.class);
		activity.startActivity(intent);
	}
}
