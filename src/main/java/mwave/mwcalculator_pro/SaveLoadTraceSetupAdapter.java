/*
 * Presents the trace activity's fileNames array as a ListView with one text row per name,
 * recycling row views through a view holder stored as the view tag.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SaveLoadTraceSetupAdapter
extends BaseAdapter {
    private LayoutInflater inflater;
    final setup_save_load_trace activity;

    public SaveLoadTraceSetupAdapter(setup_save_load_trace activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // Counts only non-null names, so null slots in fileNames reduce the row count.
        int count = 0;
        for (int i = 0; i < this.activity.fileNames.length; ++i) {
            if (this.activity.fileNames[i] == null) continue;
            ++count;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position itself, boxed, as the item; no file object is exposed.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SaveLoadTraceViewHolder holder;
        if (convertView == null) {
            // When no recycled view is offered, the row layout is inflated without a parent and
            // its TextView is cached in the tag.
            convertView = this.inflater.inflate(R.layout.setup_save_load_list, null);
            holder = new SaveLoadTraceViewHolder(this);
            holder.textView = (TextView)convertView.findViewById(R.id.TextView01);
            convertView.setTag(holder);
        } else {
            holder = (SaveLoadTraceViewHolder)convertView.getTag();
        }
        // Reads the activity's current fileNames array on every call rather than a copy.
        holder.textView.setText(this.activity.fileNames[position]);
        return convertView;
    }
}
