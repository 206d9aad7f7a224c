package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the SMD resistor code screen from the main activity.
 */
final class OpenResistorSmdCodeListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenResistorSmdCodeListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, Resistor_smd_code_calc2.class);
		activity.startActivity(intent);
	}
}
