/*
 * Tap handler holding a mwcalculator_pro6 instance; each tap creates an explicit Intent for
 * lcr2_parallel_impedance_calc with that instance as context and starts it, ignoring the view.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lcr2_parallel_impedance_calc screen from the menu page.
 */
final class Lcr2ParallelImpedanceMainClickListener implements View.OnClickListener {

	final mwcalculator_pro6 activity;
	
	Lcr2ParallelImpedanceMainClickListener(mwcalculator_pro6 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, lcr2_parallel_impedance_calc.class);
		activity.startActivity(intent);
	}
}
