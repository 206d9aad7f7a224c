/*
 * Click handler that opens balanced_attenuator_calc from a mwcalculator_pro3 screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the balanced_attenuator_calc screen from the menu page.
 */
final class BalancedAttenuatorOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	BalancedAttenuatorOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent carries no extras, and the clicked view is ignored.
		Intent intent = new Intent(activity, balanced_attenuator_calc.class);
		activity.startActivity(intent);
	}
}
