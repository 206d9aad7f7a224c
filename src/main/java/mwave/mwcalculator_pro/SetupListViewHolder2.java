package mwave.mwcalculator_pro;

import android.widget.TextView;

/**
 * Caches the row's TextView so a recycled row can be refilled without a lookup.
 */
final class SetupListViewHolder2 {
    TextView textView;
    final SetupListAdapter3 adapter;

    SetupListViewHolder2(SetupListAdapter3 adapter) {
        this.adapter = adapter;
    }
}
