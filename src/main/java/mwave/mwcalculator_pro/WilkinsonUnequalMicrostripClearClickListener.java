/*
 * Click handler that passes each click to clearInputs on the held wilkinson_unequal_microstrip
 * screen; that screen owns the clearing logic.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class WilkinsonUnequalMicrostripClearClickListener implements View.OnClickListener {
    final wilkinson_unequal_microstrip activity;

    // Constructor
    WilkinsonUnequalMicrostripClearClickListener(wilkinson_unequal_microstrip activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clearInputs();
    }
}
