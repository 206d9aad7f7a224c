package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the thin film resistor screen from the main activity.
 */
final class OpenThinFilmResistorListener2
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenThinFilmResistorListener2(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, thin_film_resistor_calc.class);
		activity.startActivity(intent);
	}
}
