/*
 * Starts the inductor_toroid_calc activity with an explicit Intent each time the view is clicked,
 * launching from the mwcalculator_pro7 activity given to the constructor.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the inductor_toroid_calc screen from the menu page.
 */
final class InductorToroidClickListener implements View.OnClickListener {

	final mwcalculator_pro7 activity;
	
	InductorToroidClickListener(mwcalculator_pro7 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, inductor_toroid_calc.class);
		activity.startActivity(intent);
	}
}
