/*
 * Click handler owned by the mwcalculator_pro3 page: each press starts stripline_calc through an
 * explicit Intent built on that page.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the stripline_calc screen from the menu page.
 */
final class StriplineOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	StriplineOpener(mwcalculator_pro3 activity)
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
