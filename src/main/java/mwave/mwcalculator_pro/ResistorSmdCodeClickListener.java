/*
 * Click handler that starts Resistor_smd_code_calc2 from whichever Activity it was given, using an
 * explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the Resistor_smd_code_calc2 screen from the menu page.
 */
final class ResistorSmdCodeClickListener implements View.OnClickListener {

	final Activity activity;
	
	ResistorSmdCodeClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// A new Intent is built on every click.
		Intent intent = new Intent(activity, Resistor_smd_code_calc2.class);
		activity.startActivity(intent);
	}
}
