package mwave.mwcalculator_pro;

import android.view.View;

/**
 * The button only clears the activity's fields. It does no calculation.
 */
final class WilkinsonMicrostripClickListener implements View.OnClickListener {
    final wilkinson_microstrip activity;

    // constructor
    WilkinsonMicrostripClickListener(wilkinson_microstrip activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clearFields();
    }
}
