/*
 * Adapter that shows setup_save_doherty3's fileNames as list rows and reuses recycled rows through
 * SetupViewHolder.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SaveDoherty3SetupAdapter extends BaseAdapter {
final setup_save_doherty3 activity;
private LayoutInflater inflater;

public SaveDoherty3SetupAdapter(setup_save_doherty3 caller, Context context) {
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
 * Item and id are the row position itself.
 */
public final Object getItem(int position) {return position;}

public final long getItemId(int position) {return position;}

public final View getView(int position, View convertView, ViewGroup parent) {
	SetupViewHolder holder = null;
	// New rows are inflated once and their label is stored in the tag, so recycled rows reuse it.
	if (convertView == null) {
		convertView = inflater.inflate(R.layout.setup_save_load_list, null);
		holder = new SetupViewHolder(this);
		holder.nameLabel = (TextView) convertView.findViewById(R.id.TextView01);
    	convertView.setTag(holder);
		}
	else {
		holder = (SetupViewHolder) convertView.getTag();
		}
	holder.nameLabel.setText(activity.fileNames[position]);
	return convertView;
}
}
