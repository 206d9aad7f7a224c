package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the noise floor screen; each click starts a fresh instance.
 */
final class OpenNoisefloorListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenNoisefloorListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, noisefloor_calc.class);
		activity.startActivity(intent);
	}
}
