/*
 * Click handler that opens attenuator_calc from whichever Activity builds it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the attenuator_calc screen from the menu page.
 */
final class AttenuatorListener implements View.OnClickListener {

	/**
	 * Typed as a plain Activity, so any screen can host this listener.
	 */
	final Activity activity;
	
	AttenuatorListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, attenuator_calc.class);
		activity.startActivity(intent);
	}
}
