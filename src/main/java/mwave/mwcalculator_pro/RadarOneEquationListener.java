/*
 * Click listener that keeps the mwcalculator_pro2 activity as its launching context and, on each
 * click, starts radar_one_equation_calc through an explicit Intent that carries no extras or
 * flags.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the radar_one_equation_calc screen from the menu page.
 */
final class RadarOneEquationListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	RadarOneEquationListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, radar_one_equation_calc.class);
		activity.startActivity(intent);
	}
}
