/*
 * Click handler owned by the mwcalculator_pro4 page: each press builds an explicit Intent for
 * twisted_pair_calc and starts it, using that page as the Context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the twisted_pair_calc screen from the menu page.
 */
final class TwistedPairButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	TwistedPairButtonListener(mwcalculator_pro4 activity)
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
