package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the noise figure screen; each click starts a fresh instance.
 */
final class OpenNoisefigureListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenNoisefigureListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, noisefigure_calc.class);
		activity.startActivity(intent);
	}
}
