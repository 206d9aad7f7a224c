/*
 * Holds the filter_design page as context; each click starts coupledline_eq_calc with an explicit
 * intent carrying no extras, with that page staying on the back stack.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coupledline_eq_calc screen from the filter design menu.
 */
final class CoupledEqButtonListener implements View.OnClickListener {

	final filter_design activity;
	
	CoupledEqButtonListener(filter_design activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, coupledline_eq_calc.class);
		activity.startActivity(intent);
	}
}
