/*
 * Clear-button listener that ignores the clicked view and passes each click to the
 * ratrace_microstrip activity's clearFields method, which performs the actual reset.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class RatraceMicrostripClearClickListener implements OnClickListener {
    final ratrace_microstrip microstripActivity;
    
    RatraceMicrostripClearClickListener(ratrace_microstrip microstripActivity1) {
        microstripActivity = microstripActivity1;
    }
    
    @Override
    public void onClick(View view) {
        microstripActivity.clearFields();
    }
}
