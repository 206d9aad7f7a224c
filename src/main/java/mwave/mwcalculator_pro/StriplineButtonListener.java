/*
 * Click handler owned by the mwcalculator_pro4 page: each press builds an explicit Intent for
 * stripline_calc and starts it, with that page as the Context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the stripline_calc screen from the menu page.
 */
final class StriplineButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	StriplineButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, stripline_calc.class);
		activity.startActivity(intent);
	}
}
