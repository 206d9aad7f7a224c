/*
 * Launches series_parallel_calc from the Activity supplied at construction, creating a new
 * explicit Intent on every click.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SeriesParallelListener
	implements View.OnClickListener
{
	final Activity activity;

	SeriesParallelListener(Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, series_parallel_calc.class);
		activity.startActivity(intent);
	}
}
