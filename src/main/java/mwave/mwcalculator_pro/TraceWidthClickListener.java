/*
 * Click handler that any Activity can own: every press builds an explicit Intent for
 * trace_width_calc and starts it from the stored activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the trace_width_calc screen from the menu page.
 */
final class TraceWidthClickListener implements View.OnClickListener {

	final Activity activity;
	
	TraceWidthClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, trace_width_calc.class);
		activity.startActivity(intent);
	}
}
