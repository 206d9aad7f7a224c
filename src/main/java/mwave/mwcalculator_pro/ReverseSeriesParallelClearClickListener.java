/*
 * Passes every click straight to the owning screen's clearFields, so what gets reset is decided
 * there; the listener keeps no state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ReverseSeriesParallelClearClickListener implements View.OnClickListener {
    final reverse_series_parallel_calc calculator;

    ReverseSeriesParallelClearClickListener(reverse_series_parallel_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        this.calculator.clearFields();
    }
}
