package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the resistor color code screen from the main activity.
 */
final class OpenResistorColorCodeListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenResistorColorCodeListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, Resistor_color_code_calc.class);
		activity.startActivity(intent);
	}
}
