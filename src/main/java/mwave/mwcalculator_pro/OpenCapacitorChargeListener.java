/*
 * Each click builds an explicit Intent with no extras and starts capacitor_charge_calc, using the
 * held mwcalculator_pro8 as both Context and launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the capacitor_charge_calc screen from the menu page.
 */
final class OpenCapacitorChargeListener implements View.OnClickListener {

	final mwcalculator_pro8 activity;
	
	OpenCapacitorChargeListener(mwcalculator_pro8 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, capacitor_charge_calc.class);
		activity.startActivity(intent);
	}
}
