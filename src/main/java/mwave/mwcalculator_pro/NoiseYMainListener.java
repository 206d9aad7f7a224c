/*
 * Opens the noise_y_method_calc screen from the mwcalculator_pro page with an explicit Intent that
 * carries no extras.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class NoiseYMainListener
	implements View.OnClickListener
{
	final mwcalculator_pro activity;

	NoiseYMainListener(mwcalculator_pro activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, noise_y_method_calc.class);
		activity.startActivity(intent);
	}
}
