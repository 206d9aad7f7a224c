/*
 * Tapping a saved setup puts its display name in the name field. It also sets the static
 * selectedName (prefix + name + "_setup", without ".xml") and selectedPath (the bare name) on
 * setup_save_new.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class SaveNewItemClickListener implements AdapterView.OnItemClickListener
{
    final setup_save_new activity;

    SaveNewItemClickListener(setup_save_new activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        setup_save_new.selectedName = (activity.filePrefix + activity.fileNames[position]) + "_setup";
        setup_save_new.selectedPath = activity.fileNames[position];
        activity.nameField.setText(activity.fileNames[position]);
    }
}
