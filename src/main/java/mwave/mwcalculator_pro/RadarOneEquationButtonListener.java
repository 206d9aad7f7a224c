/*
 * Click listener that keeps the mwcalculator_pro4 activity as its launching context and, on each
 * click, starts radar_one_equation_calc through an explicit Intent that carries no extras or
 * flags.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the radar_one_equation_calc screen from the menu page.
 */
final class RadarOneEquationButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	RadarOneEquationButtonListener(mwcalculator_pro4 activity)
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
