/*
 * Click handler held by the mwcalculator_pro7 page that starts mitered_bend_calc with an explicit
 * Intent and sends no extras along with it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mitered_bend_calc screen from the menu page.
 */
final class MiteredBendClickListener implements View.OnClickListener {

	final mwcalculator_pro7 activity;
	
	MiteredBendClickListener(mwcalculator_pro7 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mitered_bend_calc.class);
		activity.startActivity(intent);
	}
}
