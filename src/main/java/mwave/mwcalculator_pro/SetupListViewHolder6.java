package mwave.mwcalculator_pro;

import android.widget.TextView;

/**
 * Caches the row's TextView so a recycled row can be refilled without a lookup.
 */
final class SetupListViewHolder6 {
    TextView textView;
    final SetupListAdapter7 adapter;

    SetupListViewHolder6(SetupListAdapter7 adapter) {
        this.adapter = adapter;
    }
}
