/*
 * Adapter that shows the novel screen's fileNames as rows, one TextView per row, and reuses
 * recycled rows through NovelSetupViewHolder.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class NovelSetupListAdapter extends BaseAdapter {
final setup_save_doherty3_novel activity;
private LayoutInflater inflater;

public NovelSetupListAdapter(setup_save_doherty3_novel caller, Context context) {
	this.activity = caller;
	inflater = LayoutInflater.from(context);
}

/**
 * Counts only the non-null names.
 */
public final int getCount() {
	int n = 0;
	for (int i = 0; i < activity.fileNames.length; i++)
		if (activity.fileNames[i] != null) n++;
	return n;
}

/**
 * Item and id are simply the row position; rows are looked up in fileNames.
 */
public final Object getItem(int position) {return position;}

public final long getItemId(int position) {return position;}

public final View getView(int position, View convertView, ViewGroup parent) {
	NovelSetupViewHolder holder = null;
	// New rows are inflated once and their label is cached in the tag, so recycled rows skip
	// findViewById.
	if (convertView == null) {
		convertView = inflater.inflate(R.layout.setup_save_load_list, null);
		holder = new NovelSetupViewHolder(this);
		holder.nameLabel = (TextView) convertView.findViewById(R.id.TextView01);
    	convertView.setTag(holder);
		}
	else {
		holder = (NovelSetupViewHolder) convertView.getTag();
		}
	holder.nameLabel.setText(activity.fileNames[position]);
	return convertView;
}
}
