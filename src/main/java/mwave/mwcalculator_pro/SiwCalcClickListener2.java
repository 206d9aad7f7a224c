package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the siw_calc screen from the menu page.
 */
final class SiwCalcClickListener2 implements View.OnClickListener {

	final mwcalculator_pro7 activity;
	
	SiwCalcClickListener2(mwcalculator_pro7 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, siw_calc.class);
		activity.startActivity(intent);
	}
}
