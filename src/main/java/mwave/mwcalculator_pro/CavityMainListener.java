package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * The Class for Cavity Main Listener
 */
final class CavityMainListener implements View.OnClickListener {

	final mwcalculator_pro activity;
	
	CavityMainListener(mwcalculator_pro activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// Opens the cavity resonance calculator screen.
		Intent intent = new Intent(activity, cavity_resonance_calc.class);
		activity.startActivity(intent);
	}
}
