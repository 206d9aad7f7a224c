/*
 * Click handler that any Activity can own: each press builds an explicit Intent for stripline_calc
 * and starts it from the stored activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the stripline_calc screen from the menu page.
 */
final class StriplineListener implements View.OnClickListener {

	final Activity activity;
	
	StriplineListener(Activity activity)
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
