/*
 * Sends each click on the view it is attached to straight to the clearFields method of the
 * activity it was built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PiTNetworkClearClickListener implements View.OnClickListener {
    final PI_T_network_matching_calc activity;

    // Constructor
    PiTNetworkClearClickListener(PI_T_network_matching_calc activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clearFields();
    }
}
