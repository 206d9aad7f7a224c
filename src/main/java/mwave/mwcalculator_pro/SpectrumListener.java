/*
 * Click handler that starts the spectrum activity from any Activity passed in, which serves as
 * both the Intent's context and the launcher.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the spectrum screen from the menu page.
 */
final class SpectrumListener implements View.OnClickListener {

	final Activity activity;
	
	SpectrumListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, spectrum.class);
		activity.startActivity(intent);
	}
}
