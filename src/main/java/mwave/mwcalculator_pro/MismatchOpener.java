/*
 * Click handler on the mwcalculator_pro3 page that starts mismatch_calc with an explicit Intent,
 * using that page as both the context and the launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the mismatch_calc screen from the menu page.
 */
final class MismatchOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	MismatchOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mismatch_calc.class);
		activity.startActivity(intent);
	}
}
