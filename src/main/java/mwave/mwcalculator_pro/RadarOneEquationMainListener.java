/*
 * Click listener that starts radar_one_equation_calc from the mwcalculator_pro activity it holds,
 * using an explicit Intent with no extras.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class RadarOneEquationMainListener
	implements View.OnClickListener
{
	final mwcalculator_pro activity;

	RadarOneEquationMainListener(mwcalculator_pro activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, radar_one_equation_calc.class);
		activity.startActivity(intent);
	}
}
