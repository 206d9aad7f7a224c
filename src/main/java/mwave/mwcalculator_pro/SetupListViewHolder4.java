package mwave.mwcalculator_pro;

import android.widget.TextView;

/**
 * Caches the row's TextView so a recycled row can be refilled without a lookup.
 */
final class SetupListViewHolder4 {
    TextView textView;
    final SetupListAdapter5 adapter;

    SetupListViewHolder4(SetupListAdapter5 adapter) {
        this.adapter = adapter;
    }
}
