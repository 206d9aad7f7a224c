/*
 * Click handler built with a mwcalculator_pro2 activity; each click builds an explicit Intent for
 * lcr_parallel_resonance_calc and has that same stored activity start it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lcr_parallel_resonance_calc screen from the menu page.
 */
final class LcrParallelImpedanceListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	LcrParallelImpedanceListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, lcr_parallel_resonance_calc.class);
		activity.startActivity(intent);
	}
}
