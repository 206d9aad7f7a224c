/*
 * Click handler that holds any Activity and starts coupled_mstrip_calc from it with an explicit
 * Intent, so one class can serve several screens; the view is ignored.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the coupled_mstrip_calc screen from the menu page.
 */
final class CoupledMstripListener implements View.OnClickListener {

	final Activity activity;
	
	CoupledMstripListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, coupled_mstrip_calc.class);
		activity.startActivity(intent);
	}
}
