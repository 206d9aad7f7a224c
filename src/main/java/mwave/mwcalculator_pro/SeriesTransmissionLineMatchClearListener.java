/*
 * Click handler that passes each click straight to the clearInputs method of the
 * series_transmissionline_match screen given at construction; that screen decides what gets
 * cleared.
 */
package mwave.mwcalculator_pro;

import android.view.View;

// ============================================================
// series_transmissionline_match listeners
// ============================================================

final class SeriesTransmissionLineMatchClearListener implements View.OnClickListener {
    final series_transmissionline_match calc;

    SeriesTransmissionLineMatchClearListener(series_transmissionline_match calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        calc.clearInputs();
    }
}
