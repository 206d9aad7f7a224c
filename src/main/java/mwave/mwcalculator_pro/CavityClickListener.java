/*
 * Holds the mwcalculator_pro7 page as context; clicks launch cavity_resonance_calc with an
 * explicit intent carrying no extras, leaving the page below it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the cavity_resonance_calc screen from the menu page.
 */
final class CavityClickListener implements View.OnClickListener {

	final mwcalculator_pro7 activity;
	
	CavityClickListener(mwcalculator_pro7 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, cavity_resonance_calc.class);
		activity.startActivity(intent);
	}
}
