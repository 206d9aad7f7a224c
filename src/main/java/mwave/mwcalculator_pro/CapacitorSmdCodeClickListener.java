/*
 * Accepts any Activity; each click starts Capacitor_smd_code_calc with a bare explicit intent, and
 * that screen then restores the code stored by its own onPause.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the Capacitor_smd_code_calc screen from the menu page.
 */
final class CapacitorSmdCodeClickListener implements View.OnClickListener {

	final Activity activity;
	
	CapacitorSmdCodeClickListener(Activity activity)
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
