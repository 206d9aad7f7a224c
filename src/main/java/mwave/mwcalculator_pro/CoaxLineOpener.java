/*
 * Tied to mwcalculator_pro3; each click builds one explicit intent for coax_line_calc and starts
 * it over that page, with no extras.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coax_line_calc screen from the menu page.
 */
final class CoaxLineOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	CoaxLineOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, coax_line_calc.class);
		activity.startActivity(intent);
	}
}
