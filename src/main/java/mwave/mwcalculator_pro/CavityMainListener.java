/*
 * Starts the cavity_resonance_calc activity with an explicit intent each time the attached view is
 * clicked, using the stored activity as the launching context.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The Class for Cavity Main Listener
 */
final class CavityMainListener implements View.OnClickListener {

	final Activity activity;
	
	CavityMainListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, cavity_resonance_calc.class);
		activity.startActivity(intent);
	}
}
