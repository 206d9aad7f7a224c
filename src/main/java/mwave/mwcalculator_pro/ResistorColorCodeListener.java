/*
 * Click handler that starts Resistor_color_code_calc from the Activity passed to its constructor,
 * using an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ResistorColorCodeListener
	implements View.OnClickListener
{
	final Activity activity;

	ResistorColorCodeListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// A new Intent is built on every click.
		Intent intent = new Intent(activity, Resistor_color_code_calc.class);
		activity.startActivity(intent);
	}
}
