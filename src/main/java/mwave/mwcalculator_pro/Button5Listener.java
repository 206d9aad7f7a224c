/*
 * Click handler that opens mwcalculator_pro5 from a mwcalculator_pro screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mwcalculator_pro5 screen from the menu page.
 */
final class Button5Listener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	Button5Listener(mwcalculator_pro activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent carries no extras, and the clicked view is ignored.
		Intent intent = new Intent(activity, mwcalculator_pro5.class);
		activity.startActivity(intent);
	}
}
