package mwave.mwcalculator_pro;

import android.widget.TextView;

/**
 * Caches the row's TextView so a recycled row can be refilled without a lookup.
 */
final class SetupListViewHolder3 {
    TextView textView;
    final SetupListAdapter4 adapter;

    SetupListViewHolder3(SetupListAdapter4 adapter) {
        this.adapter = adapter;
    }
}
