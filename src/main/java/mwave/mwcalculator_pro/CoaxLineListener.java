/*
 * Typed on Activity so any page can attach it; clicks start coax_line_calc with a bare explicit
 * intent, ignoring which view was clicked.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the coax_line_calc screen from the menu page.
 */
final class CoaxLineListener implements View.OnClickListener {

	final Activity activity;
	
	CoaxLineListener(Activity activity)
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
