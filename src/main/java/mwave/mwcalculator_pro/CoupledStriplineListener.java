/*
 * Click handler that holds any Activity and starts coupled_stripline_calc from it with an explicit
 * Intent, so one class can serve several screens; the view is ignored.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the coupled_stripline_calc screen from the menu page.
 */
final class CoupledStriplineListener implements View.OnClickListener {

	final Activity activity;
	
	CoupledStriplineListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, coupled_stripline_calc.class);
		activity.startActivity(intent);
	}
}
