/*
 * Click handler that starts the siw_calc activity from any Activity passed in, which serves as
 * both the Intent's context and the launcher.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the siw_calc screen from the menu page.
 */
final class SiwCalcListener implements View.OnClickListener {

	final Activity activity;
	
	SiwCalcListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, siw_calc.class);
		activity.startActivity(intent);
	}
}
