/*
 * Caches the name label of one row for SaveDoherty3SetupAdapter.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SetupViewHolder {
TextView nameLabel;
final SaveDoherty3SetupAdapter adapter;

SetupViewHolder(SaveDoherty3SetupAdapter listAdapter) {
	this.adapter = listAdapter;
}

}
