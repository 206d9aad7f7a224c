package mwave.mwcalculator_pro;

import android.widget.TextView;

/**
 * Caches the row's label so findViewById is not repeated for recycled rows.
 */
final class SetupViewHolder {
TextView nameLabel;
final SetupListAdapter2 adapter;

SetupViewHolder(SetupListAdapter2 listAdapter) {
	this.adapter = listAdapter;
}

}
