/*
 * Shows activity.fileNames in a list, one setup_save_load_list row per name. The adapter reads the
 * array from the activity on every call, so replacing fileNames needs a new adapter, as the delete
 * listener does.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SaveTraceSetupAdapter extends BaseAdapter
{
    final setup_save_trace activity;
    private LayoutInflater inflater;

    public SaveTraceSetupAdapter(setup_save_trace a, Context context)
    {
        super();
        activity = a;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        // Only non-null names are counted. getView indexes fileNames by position, so any nulls
        // must be at the end of the array.
        int numberOfFiles = 0;
        for (int i = 0; i < activity.fileNames.length; i++)
        {
            if(activity.fileNames[i] != null)
                numberOfFiles += 1;
        }
        return numberOfFiles;
    }

    public final Object getItem(int position)
    {
        // The position doubles as the item and its id.
        return position;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SaveTraceViewHolder holder;
        
        // A row is inflated only when there is no view to reuse. The holder is kept in the tag so
        // later reuse skips findViewById.
        if(convertView == null){
        	convertView = inflater.inflate(R.layout.setup_save_load_list, null);
        	holder = new SaveTraceViewHolder(this);
        	holder.label = (TextView)convertView.findViewById(R.id.TextView01);
        	
        	convertView.setTag(holder);
        }
        else
        	holder = (SaveTraceViewHolder)convertView.getTag();
        	        
        holder.label.setText(activity.fileNames[position]);
        
        return convertView;
    }
}
