package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the noise converter screen from the main activity; it holds the
 * activity only to start the next one.
 */
final class OpenNoiseConverterListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenNoiseConverterListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, noise_converter_calc.class);
		activity.startActivity(intent);
	}
}
