/*
 * Holds a row's TextView so the doherty3 adapter can refill a recycled row without a new lookup.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SaveLoadDoherty3ViewHolder {
    TextView textView;
    final SaveLoadDoherty3SetupAdapter adapter;

    SaveLoadDoherty3ViewHolder(SaveLoadDoherty3SetupAdapter adapter) {
        this.adapter = adapter;
    }
}
