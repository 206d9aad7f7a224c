/*
 * Starts reverse_series_parallel_calc from whichever Activity was given at construction, building
 * a fresh explicit Intent on every click and keeping no other state.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class ReverseSeriesParallelListener
	implements View.OnClickListener
{
	final Activity activity;

	ReverseSeriesParallelListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, reverse_series_parallel_calc.class);
		activity.startActivity(intent);
	}
}
