/*
 * Opens the noise_converter_calc screen with an explicit Intent; because the field is typed as
 * plain Activity, any screen can reuse this handler.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class NoiseConverterListener
	implements View.OnClickListener
{
	final Activity activity;

	NoiseConverterListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, noise_converter_calc.class);
		activity.startActivity(intent);
	}
}
