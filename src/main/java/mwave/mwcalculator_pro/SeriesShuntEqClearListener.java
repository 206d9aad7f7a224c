/*
 * Forwards each click to clearInputs on the series_shunt_eq_calc given at construction; that
 * reference is its only state, so the reset itself is defined by the screen.
 */
package mwave.mwcalculator_pro;

import android.view.View;

// ============================================================
// series_shunt_eq_calc listeners
// ============================================================

final class SeriesShuntEqClearListener implements View.OnClickListener {
    final series_shunt_eq_calc calc;

    SeriesShuntEqClearListener(series_shunt_eq_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        calc.clearInputs();
    }
}
