/*
 * Starts the mwcalculator_pro8 activity on each click, using the activity passed to the
 * constructor as the Intent's context.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the mwcalculator_pro8 screen from the menu page.
 */
final class Button8ClickListener implements View.OnClickListener {

	final Activity activity;
	
	Button8ClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The explicit Intent names the target class directly, so no intent filter is involved.
		Intent intent = new Intent(activity, mwcalculator_pro8.class);
		activity.startActivity(intent);
	}
}
