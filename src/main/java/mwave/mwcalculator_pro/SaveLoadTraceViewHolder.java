/*
 * Holds a row's TextView so the trace adapter can refill a recycled row without a new lookup.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SaveLoadTraceViewHolder {
    TextView textView;
    final SaveLoadTraceSetupAdapter adapter;

    SaveLoadTraceViewHolder(SaveLoadTraceSetupAdapter adapter) {
        this.adapter = adapter;
    }
}
