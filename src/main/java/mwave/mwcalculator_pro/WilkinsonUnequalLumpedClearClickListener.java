/*
 * Click handler that passes each click to clearInputs on the held wilkinson_unequal_lumped screen;
 * that screen owns the clearing logic.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class WilkinsonUnequalLumpedClearClickListener implements View.OnClickListener {
    final wilkinson_unequal_lumped activity;

    // constructor
    WilkinsonUnequalLumpedClearClickListener(wilkinson_unequal_lumped activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clearInputs();
    }
}
