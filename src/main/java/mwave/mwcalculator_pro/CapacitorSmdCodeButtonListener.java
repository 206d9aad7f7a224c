/*
 * Uses mwcalculator_pro4 as context; the SMD code screen gets no extras, so it starts from the
 * code saved in its shared preferences, S3 if none.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Capacitor_smd_code_calc screen from the menu page.
 */
final class CapacitorSmdCodeButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	CapacitorSmdCodeButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, Capacitor_smd_code_calc.class);
		activity.startActivity(intent);
	}
}
