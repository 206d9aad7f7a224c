/*
 * Click handler bound to a mwcalculator_pro3 page; each click starts inductor_impedance_calc with
 * an explicit Intent built from that page.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the inductor_impedance_calc screen from the menu page.
 */
final class InductorImpedanceOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	InductorImpedanceOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, inductor_impedance_calc.class);
		activity.startActivity(intent);
	}
}
