/*
 * On a tap, stores the chosen doherty3 setup's file name and display name in static fields of the
 * activity class, then closes the screen.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class SaveLoadDoherty3PickListener implements AdapterView.OnItemClickListener {
    final setup_save_load_doherty3 activity;

    SaveLoadDoherty3PickListener(setup_save_load_doherty3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Adds prefix and suffix back to the row name: prefix P and row name amp give Pamp_setup.
        setup_save_load_doherty3.selectedSetupFile = activity.filePrefix + activity.fileNames[position] + "_setup";
        setup_save_load_doherty3.selectedSetupName = activity.fileNames[position];
        activity.finish();
    }
}
