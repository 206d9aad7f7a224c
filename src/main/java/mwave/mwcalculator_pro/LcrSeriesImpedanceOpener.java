/*
 * Click handler owned by a mwcalculator_pro3 activity; each click builds an explicit intent from
 * that activity and starts lcr_serie_resonance_calc.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the lcr_serie_resonance_calc screen from the menu page.
 */
final class LcrSeriesImpedanceOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	LcrSeriesImpedanceOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The stored activity is both the intent's context and the launcher, so nothing extra is
		// passed along.
		Intent intent = new Intent(activity, lcr_serie_resonance_calc.class);
		activity.startActivity(intent);
	}
}
