/*
 * Click handler held by the mwcalculator_pro6 page that opens noise_y_method_calc with an explicit
 * Intent and passes no extras to the new screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the noise_y_method_calc screen from the menu page.
 */
final class NoiseYMainClickListener implements View.OnClickListener {

	final mwcalculator_pro6 activity;
	
	NoiseYMainClickListener(mwcalculator_pro6 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, noise_y_method_calc.class);
		activity.startActivity(intent);
	}
}
