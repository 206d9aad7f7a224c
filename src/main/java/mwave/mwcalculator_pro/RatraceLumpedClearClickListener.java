/*
 * Clear-button listener that ignores the clicked view and leaves the whole reset to the
 * ratrace_lumped activity's clearFields method.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class RatraceLumpedClearClickListener implements OnClickListener {
    final ratrace_lumped lumpedActivity;
    
    RatraceLumpedClearClickListener(ratrace_lumped lumpedActivity1) {
        lumpedActivity = lumpedActivity1;
    }
    
    @Override
    public void onClick(View view) {
        lumpedActivity.clearFields();
    }
}
