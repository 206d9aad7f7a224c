/*
 * Click handler on a mwcalculator_pro screen whose target class is the same type as its host.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mwcalculator_pro screen from the menu page.
 */
final class Button1Listener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	Button1Listener(mwcalculator_pro activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent carries no extras, and the clicked view is ignored.
		Intent intent = new Intent(activity, mwcalculator_pro.class);
		activity.startActivity(intent);
	}
}
