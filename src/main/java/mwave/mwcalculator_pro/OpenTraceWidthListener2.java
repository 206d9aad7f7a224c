package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the trace width screen; each click starts a fresh instance.
 */
final class OpenTraceWidthListener2
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenTraceWidthListener2(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, trace_width_calc.class);
		activity.startActivity(intent);
	}
}
