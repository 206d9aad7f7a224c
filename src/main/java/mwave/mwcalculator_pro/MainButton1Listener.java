/*
 * Click handler holding the mwcalculator_pro2 menu activity. On a click it builds an Intent for
 * mwcalculator_pro and starts it from that activity, ignoring the view.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mwcalculator_pro screen from the menu page.
 */
final class MainButton1Listener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	MainButton1Listener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mwcalculator_pro.class);
		activity.startActivity(intent);
	}
}
