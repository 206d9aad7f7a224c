package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the series/parallel screen from the main activity.
 */
final class OpenSeriesParallelListener2
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenSeriesParallelListener2(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, series_parallel_calc.class);
		activity.startActivity(intent);
	}
}
