/*
 * Click handler that opens mwcalculator_pro5 from whichever Activity builds it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the mwcalculator_pro5 screen from the menu page.
 */
final class Button5ClickListener implements View.OnClickListener {

	/**
	 * A plain Activity type, so any screen can host this listener and launch from itself.
	 */
	final Activity activity;
	
	Button5ClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, mwcalculator_pro5.class);
		activity.startActivity(intent);
	}
}
