/*
 * Copies a tapped setup's display name into setupNameInput, so a later save builds that file's
 * name again and, if the file still exists, reaches the overwrite prompt. The static fields
 * receive the prefixed base name and the plain name.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class SetupItemClickListener implements AdapterView.OnItemClickListener {
    final setup_save_doherty activity;

    SetupItemClickListener(setup_save_doherty activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        setup_save_doherty.unusedText1 = activity.filePrefix + activity.fileNames[position] + "_setup";
        setup_save_doherty.unusedText2 = activity.fileNames[position];

        activity.setupNameInput.setText(activity.fileNames[position]);
    }
}
