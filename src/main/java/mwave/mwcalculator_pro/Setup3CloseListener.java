/*
 * Closes the setup_save_doherty3 screen on click by finishing the activity; nothing is saved or
 * copied on this path.
 */
package mwave.mwcalculator_pro;

import android.view.View;

// ============================================================
// setup_save_doherty3 listeners
// ============================================================

final class Setup3CloseListener implements View.OnClickListener {
    final setup_save_doherty3 activity;

    Setup3CloseListener(setup_save_doherty3 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
