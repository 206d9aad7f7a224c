package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the reverse series/parallel screen from the main activity.
 */
final class OpenReverseSeriesParallelListener2
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenReverseSeriesParallelListener2(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, reverse_series_parallel_calc.class);
		activity.startActivity(intent);
	}
}
