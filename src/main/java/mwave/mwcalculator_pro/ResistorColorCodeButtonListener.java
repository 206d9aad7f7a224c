/*
 * Click handler bound to one mwcalculator_pro4 instance; each click starts
 * Resistor_color_code_calc through an explicit Intent sent from that activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Resistor_color_code_calc screen from the menu page.
 */
final class ResistorColorCodeButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	ResistorColorCodeButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// A new Intent is built on every click.
		Intent intent = new Intent(activity, Resistor_color_code_calc.class);
		activity.startActivity(intent);
	}
}
