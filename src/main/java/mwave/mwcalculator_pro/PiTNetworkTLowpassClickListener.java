/*
 * Sends each click on the view it is attached to straight to the calculateTLowpass method of the
 * activity it was built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PiTNetworkTLowpassClickListener implements View.OnClickListener {
    final PI_T_network_matching_calc activity;

    // Constructor
    PiTNetworkTLowpassClickListener(PI_T_network_matching_calc activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.calculateTLowpass();
    }
}
