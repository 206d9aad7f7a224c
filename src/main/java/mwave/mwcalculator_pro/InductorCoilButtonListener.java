/*
 * Click handler bound to a mwcalculator_pro4 page; each click starts inductor_coil_calc with an
 * explicit Intent built from that page.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the inductor_coil_calc screen from the menu page.
 */
final class InductorCoilButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	InductorCoilButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, inductor_coil_calc.class);
		activity.startActivity(intent);
	}
}
