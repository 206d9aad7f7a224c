/*
 * Tap handler that builds an explicit Intent for attenuator_L_calc and starts it through the
 * mwcalculator_pro6 instance given to the constructor; the tapped view is not used.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the attenuator_L_calc screen from the menu page.
 */
final class LAttenuatorClickListener implements View.OnClickListener {

	final mwcalculator_pro6 activity;
	
	LAttenuatorClickListener(mwcalculator_pro6 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, attenuator_L_calc.class);
		activity.startActivity(intent);
	}
}
