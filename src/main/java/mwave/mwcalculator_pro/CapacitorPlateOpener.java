/*
 * Launches capacitor_plate_calc from the mwcalculator_pro3 page with an explicit intent and no
 * extras; the pressed view is not used.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the capacitor_plate_calc screen from the menu page.
 */
final class CapacitorPlateOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	CapacitorPlateOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, capacitor_plate_calc.class);
		activity.startActivity(intent);
	}
}
