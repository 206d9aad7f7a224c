/*
 * Click handler bound to one mwcalculator_pro3 instance; each click starts
 * reflection_attenuator_calc through an explicit Intent sent from that activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the reflection_attenuator_calc screen from the menu page.
 */
final class ReflectionAttenuatorOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	ReflectionAttenuatorOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// A new Intent is built on every click.
		Intent intent = new Intent(activity, reflection_attenuator_calc.class);
		activity.startActivity(intent);
	}
}
