/*
 * Click handler owned by the mwcalculator_pro3 page: each press starts twisted_pair_calc through
 * an explicit Intent built on that page.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the twisted_pair_calc screen from the menu page.
 */
final class TwistedPairOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	TwistedPairOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, twisted_pair_calc.class);
		activity.startActivity(intent);
	}
}
