/*
 * Closes the owning setup_save_new activity on any click of the view it is attached to, doing
 * nothing else.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SetupCancelClickListener
implements View.OnClickListener {
    final setup_save_new activity;

    SetupCancelClickListener(setup_save_new activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
