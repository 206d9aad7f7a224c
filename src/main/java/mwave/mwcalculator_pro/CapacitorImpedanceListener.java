/*
 * Bound to mwcalculator_pro2 as context; the menu page is not finished, so Back from the impedance
 * screen returns to it. No extras go with the intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the capacitor_impedance_calc screen from the menu page.
 */
final class CapacitorImpedanceListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	CapacitorImpedanceListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, capacitor_impedance_calc.class);
		activity.startActivity(intent);
	}
}
