/*
 * Click handler that starts Resistor_color_code_calc from whichever Activity it was given, using
 * an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the Resistor_color_code_calc screen from the menu page.
 */
final class ResistorColorCodeClickListener implements View.OnClickListener {

	final Activity activity;
	
	ResistorColorCodeClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The target class is named directly, and a new Intent is built on every click.
		Intent intent = new Intent(activity, Resistor_color_code_calc.class);
		activity.startActivity(intent);
	}
}
