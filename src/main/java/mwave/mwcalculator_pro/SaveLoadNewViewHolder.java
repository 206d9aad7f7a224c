/*
 * Holds a row's TextView so the new-setup adapter can refill a recycled row directly.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SaveLoadNewViewHolder {
    TextView textView;
    final SaveLoadNewSetupAdapter adapter;

    SaveLoadNewViewHolder(SaveLoadNewSetupAdapter adapter) {
        this.adapter = adapter;
    }
}
