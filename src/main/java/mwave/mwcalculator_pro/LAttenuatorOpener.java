/*
 * Tap handler tied to a mwcalculator_pro3 instance, which serves as the Intent's context and also
 * starts attenuator_L_calc; the tapped view plays no part.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the attenuator_L_calc screen from the menu page.
 */
final class LAttenuatorOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	LAttenuatorOpener(mwcalculator_pro3 activity)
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
