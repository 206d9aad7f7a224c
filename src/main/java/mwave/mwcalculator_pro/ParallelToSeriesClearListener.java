/*
 * Clear-button handler that passes each click to clearInputs on the lcr_parallel2series_calc
 * screen given to its constructor.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ParallelToSeriesClearListener implements View.OnClickListener {
    final lcr_parallel2series_calc calc;

    ParallelToSeriesClearListener(lcr_parallel2series_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View view) {
        this.calc.clearInputs();
    }
}
