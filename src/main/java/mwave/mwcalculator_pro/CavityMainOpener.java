/*
 * Keeps mwcalculator_pro3 as the launching context; cavity_resonance_calc is started by explicit
 * intent without extras, and this page stays on the back stack.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the cavity_resonance_calc screen from the menu page.
 */
final class CavityMainOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	CavityMainOpener(mwcalculator_pro3 activity)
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
