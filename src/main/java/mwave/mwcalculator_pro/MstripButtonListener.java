/*
 * Button handler on the mwcalculator_pro4 page that launches mstrip_calc through an explicit
 * Intent and passes no extras to the new screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mstrip_calc screen from the menu page.
 */
final class MstripButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	MstripButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mstrip_calc.class);
		activity.startActivity(intent);
	}
}
