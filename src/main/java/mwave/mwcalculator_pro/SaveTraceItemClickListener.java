/*
 * Tapping a saved trace setup copies its display name into the name field. It also sets the static
 * selectedName (prefix + name + "_setup", without ".xml") and selectedPath (the bare name) on
 * setup_save_trace.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class SaveTraceItemClickListener implements AdapterView.OnItemClickListener
{
    final setup_save_trace activity;

    SaveTraceItemClickListener(setup_save_trace activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        setup_save_trace.selectedName = (activity.filePrefix + activity.fileNames[position]) + "_setup";
        setup_save_trace.selectedPath = activity.fileNames[position];
        activity.nameField.setText(activity.fileNames[position]);
    }
}
