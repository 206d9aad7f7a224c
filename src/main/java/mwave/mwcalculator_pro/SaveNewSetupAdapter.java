/*
 * Feeds activity.fileNames to a list, one row per name, using the setup_save_load_list layout. The
 * array is read from the activity on every call, so when fileNames is replaced, a new adapter is
 * set, as the delete listener does.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SaveNewSetupAdapter extends BaseAdapter
{
    final setup_save_new activity;
    private LayoutInflater inflater;

    public SaveNewSetupAdapter(setup_save_new a, Context context)
    {
        super();
        activity = a;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        // Counts only non-null names. getView indexes fileNames directly by position, so any null
        // entries must sit at the end of the array.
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
        // The position serves as both the item and its id; no other data is kept per row.
        return position;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SaveNewViewHolder holder;
        
        // A new row is inflated only when there is no view to reuse. Its holder is stored as the
        // tag so recycled rows skip findViewById.
        if(convertView == null){
        	convertView = inflater.inflate(R.layout.setup_save_load_list, null);
        	holder = new SaveNewViewHolder(this);
        	holder.label = (TextView)convertView.findViewById(R.id.TextView01);
        	
        	convertView.setTag(holder);
        }
        else
        	holder = (SaveNewViewHolder)convertView.getTag();
        	        
        holder.label.setText(activity.fileNames[position]);
        
        return convertView;
    }
}
