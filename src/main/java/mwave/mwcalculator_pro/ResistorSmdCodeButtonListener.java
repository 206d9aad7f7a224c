/*
 * Click handler bound to one mwcalculator_pro4 instance; each click starts Resistor_smd_code_calc2
 * through an explicit Intent sent from that activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Resistor_smd_code_calc2 screen from the menu page.
 */
final class ResistorSmdCodeButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	ResistorSmdCodeButtonListener(mwcalculator_pro4 activity)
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
