package mwave.mwcalculator_pro;

import android.widget.TextView;

/**
 * Caches the row's TextView so a recycled row can be refilled without a lookup.
 */
final class SetupListViewHolder5 {
    TextView textView;
    final SetupListAdapter6 adapter;

    SetupListViewHolder5(SetupListAdapter6 adapter) {
        this.adapter = adapter;
    }
}
