/*
 * Caches a row's label TextView in the row's tag so that recycled rows skip findViewById.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SetupListViewHolder
{
    final SetupListAdapter adapter;
    TextView label;

    SetupListViewHolder(SetupListAdapter listAdapter)
    {
        adapter = listAdapter;
    }
}
