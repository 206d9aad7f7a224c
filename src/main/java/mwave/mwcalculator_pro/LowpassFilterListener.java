/*
 * Click handler that accepts any Activity, not one menu page. It uses that activity as the
 * Intent's context and to start lowpass_filter_calc, and ignores the clicked view.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the lowpass_filter_calc screen from the menu page.
 */
final class LowpassFilterListener implements View.OnClickListener {

	final Activity activity;
	
	LowpassFilterListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, lowpass_filter_calc.class);
		activity.startActivity(intent);
	}
}
