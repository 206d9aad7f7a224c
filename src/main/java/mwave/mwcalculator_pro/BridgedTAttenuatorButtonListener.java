/*
 * Click handler that opens bridged_T_attenuator_calc from a mwcalculator_pro4 screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the bridged_T_attenuator_calc screen from the menu page.
 */
final class BridgedTAttenuatorButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	BridgedTAttenuatorButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent has no extras, so the new screen starts without values from here.
		Intent intent = new Intent(activity, bridged_T_attenuator_calc.class);
		activity.startActivity(intent);
	}
}
