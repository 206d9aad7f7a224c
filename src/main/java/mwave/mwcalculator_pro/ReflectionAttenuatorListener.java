/*
 * Click handler that starts the reflection_attenuator_calc activity from whichever Activity it was
 * built with, using an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the reflection_attenuator_calc screen from the menu page.
 */
final class ReflectionAttenuatorListener implements View.OnClickListener {

	final Activity activity;
	
	ReflectionAttenuatorListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// The target class is named directly, and a new Intent is built on every click.
		Intent intent = new Intent(activity, reflection_attenuator_calc.class);
		activity.startActivity(intent);
	}
}
