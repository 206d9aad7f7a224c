/*
 * Click handler owned by the mwcalculator_pro3 page: each press starts trace_width_calc through an
 * explicit Intent built on that page.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the trace_width_calc screen from the menu page.
 */
final class TraceWidthOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	TraceWidthOpener(mwcalculator_pro3 activity)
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
