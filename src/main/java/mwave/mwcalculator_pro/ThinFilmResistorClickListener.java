/*
 * Click handler owned by the mwcalculator_pro7 page: each press builds an explicit Intent for
 * thin_film_resistor_calc and starts it, using that page as the Context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the thin_film_resistor_calc screen from the menu page.
 */
final class ThinFilmResistorClickListener implements View.OnClickListener {

	final mwcalculator_pro7 activity;
	
	ThinFilmResistorClickListener(mwcalculator_pro7 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, thin_film_resistor_calc.class);
		activity.startActivity(intent);
	}
}
