/*
 * Feeds setup names from the activity's fileNames into the list view, one row per non-null entry,
 * inflating rows once and reusing them through a view holder.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SetupListAdapter extends BaseAdapter {
    final setup_save_doherty activity;
    private LayoutInflater inflater;

    public SetupListAdapter(setup_save_doherty activity, Context context1) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(context1);
    }

    @Override
    public final int getCount() {
        // Only non-null entries are counted while getView indexes fileNames directly, so any null
        // entries must sit at the end of the array.
        int count = 0;

        // determine number of lines (non-null elements in fileNames[])
        for(int i=0; i<activity.fileNames.length; i++)
        {
            if (activity.fileNames[i]!= null) {count++;}
        }

        return count;
    }

    /**
     * The position itself serves as both item and id.
     */
    @Override
    public final Object getItem(int i) { return i; }

    @Override
    public final long getItemId(int i) { return i; }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup) {
        SetupListViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // searched for TextView01.
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.setup_save_load_list, null);
            holder = new SetupListViewHolder(this);
            holder.label = (TextView)convertView.findViewById(R.id.TextView01);
            convertView.setTag(holder);
        } else {
            holder = (SetupListViewHolder)convertView.getTag();
        }

        holder.label.setText(activity.fileNames[position]);
        return convertView;
    }
}
