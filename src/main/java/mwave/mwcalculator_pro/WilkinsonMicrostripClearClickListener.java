/*
 * Click handler that passes each click to clearFields on the held wilkinson_microstrip screen,
 * which owns the clearing logic.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class WilkinsonMicrostripClearClickListener implements View.OnClickListener {
    final wilkinson_microstrip activity;

    // constructor
    WilkinsonMicrostripClearClickListener(wilkinson_microstrip activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clearFields();
    }
}
