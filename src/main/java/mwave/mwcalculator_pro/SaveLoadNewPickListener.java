/*
 * On a tap, stores the chosen setup's file name and display name in static fields of
 * setup_save_load_new, then closes the screen.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class SaveLoadNewPickListener implements AdapterView.OnItemClickListener {
    final setup_save_load_new activity;

    SaveLoadNewPickListener(setup_save_load_new activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Prefix P and row name amp give Pamp_setup, without the .xml extension.
        setup_save_load_new.selectedSetupFile = activity.filePrefix + activity.fileNames[position] + "_setup";
        setup_save_load_new.selectedSetupName = activity.fileNames[position];
        activity.finish();
    }
}
