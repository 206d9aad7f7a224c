/*
 * Caches the name label of one row for NovelSetupListAdapter.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class NovelSetupViewHolder {
TextView nameLabel;
final NovelSetupListAdapter adapter;

NovelSetupViewHolder(NovelSetupListAdapter listAdapter) {
	this.adapter = listAdapter;
}

}
