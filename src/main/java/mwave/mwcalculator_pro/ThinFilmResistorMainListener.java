/*
 * Click handler owned by the mwcalculator_pro screen: each press starts thin_film_resistor_calc
 * through an explicit Intent built on that screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class ThinFilmResistorMainListener
	implements View.OnClickListener
{
	final mwcalculator_pro activity;

	ThinFilmResistorMainListener(mwcalculator_pro activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, thin_film_resistor_calc.class);
		activity.startActivity(intent);
	}
}
