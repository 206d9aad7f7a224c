/*
 * Supplies spectrum_list's rows from its static bandNames array, one TextView row per name. Items
 * and ids are simply the positions, which SpectrumItemClickListener switches on.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SpectrumListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	public SpectrumListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return spectrum_list.bandNames.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated once and its label cached in a ViewHolder tag; a recycled row
		// reuses that holder and only gets new text.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.spectrum_list, null);

			holder = new ViewHolder();

			holder.label = (TextView) convertView
					.findViewById(R.id.TextView02);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.label.setText(spectrum_list.bandNames[position]);

		return convertView;
	}

}
