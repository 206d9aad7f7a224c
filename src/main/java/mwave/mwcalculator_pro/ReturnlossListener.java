/*
 * Builds an explicit Intent naming returnloss_calc, with the held mwcalculator_pro2 as context,
 * and starts that screen from the same activity on every click.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the returnloss_calc screen from the menu page.
 */
final class ReturnlossListener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	ReturnlossListener(mwcalculator_pro2 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, returnloss_calc.class);
		activity.startActivity(intent);
	}
}
