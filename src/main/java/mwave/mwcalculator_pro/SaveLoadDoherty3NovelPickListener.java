/*
 * On a tap, stores the chosen setup's file name and display name in static fields of the activity
 * class, then closes the screen.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class SaveLoadDoherty3NovelPickListener implements AdapterView.OnItemClickListener {
    final setup_save_load_doherty3_novel activity;

    SaveLoadDoherty3NovelPickListener(setup_save_load_doherty3_novel activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Rebuilds the stored file name without its extension: prefix P and row name amp give
        // Pamp_setup.
        setup_save_load_doherty3_novel.selectedSetupFile = activity.filePrefix + activity.fileNames[position] + "_setup";
        setup_save_load_doherty3_novel.selectedSetupName = activity.fileNames[position];
        activity.finish();
    }
}
