/*
 * Clears the series/parallel calculator's fields when its reset control is clicked, passing all
 * the work to clearFields on the activity.
 */
package mwave.mwcalculator_pro;

import android.view.View;

// ============================================================
// series_parallel_calc listeners
// ============================================================

final class SeriesParallelResetListener implements View.OnClickListener {
    final series_parallel_calc calc;

    SeriesParallelResetListener(series_parallel_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        calc.clearFields();
    }
}
