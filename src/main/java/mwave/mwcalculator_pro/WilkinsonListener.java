/*
 * Click handler that launches coupler_list. It takes any Activity rather than one screen class, so
 * any screen can reuse it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the coupler_list screen from the menu page.
 */
final class WilkinsonListener implements View.OnClickListener {

	final Activity activity;
	
	WilkinsonListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The stored activity is both the Intent's context and its launcher.
		Intent intent = new Intent(activity, coupler_list.class);
		activity.startActivity(intent);
	}
}
