/*
 * Holds a row's TextView so the doherty adapter can refill a recycled row without a new lookup.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SaveLoadDohertyViewHolder {
    TextView textView;
    final SaveLoadDohertySetupAdapter adapter;

    SaveLoadDohertyViewHolder(SaveLoadDohertySetupAdapter adapter) {
        this.adapter = adapter;
    }
}
