/*
 * Click handler bound to a mwcalculator_pro3 page; each click starts inductor_color_code_calc with
 * an explicit Intent built from that page.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the inductor_color_code_calc screen from the menu page.
 */
final class InductorColorCodeOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	InductorColorCodeOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, inductor_color_code_calc.class);
		activity.startActivity(intent);
	}
}
