/*
 * Starts ip3_calc with an explicit Intent on each click, launching from the mwcalculator_pro
 * activity given to the constructor.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the ip3_calc screen from the menu page.
 */
final class Ip3Listener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	Ip3Listener(mwcalculator_pro activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, ip3_calc.class);
		activity.startActivity(intent);
	}
}
