/*
 * Closes setup_save_doherty by finishing the activity on click; nothing is saved.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SetupSaveDohertyCloseListener implements View.OnClickListener {
    final setup_save_doherty activity;

    SetupSaveDohertyCloseListener(setup_save_doherty activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
