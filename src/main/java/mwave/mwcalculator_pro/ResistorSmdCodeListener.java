/*
 * Click handler that starts Resistor_smd_code_calc2 from the Activity passed to its constructor,
 * using an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ResistorSmdCodeListener
	implements View.OnClickListener
{
	final Activity activity;

	ResistorSmdCodeListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// A new Intent is built on every click.
		Intent intent = new Intent(activity, Resistor_smd_code_calc2.class);
		activity.startActivity(intent);
	}
}
