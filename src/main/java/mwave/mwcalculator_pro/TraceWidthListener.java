/*
 * Click handler that any Activity can own: each press starts trace_width_calc through an explicit
 * Intent built on the stored activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class TraceWidthListener
	implements View.OnClickListener
{
	final Activity activity;

	TraceWidthListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, trace_width_calc.class);
		activity.startActivity(intent);
	}
}
