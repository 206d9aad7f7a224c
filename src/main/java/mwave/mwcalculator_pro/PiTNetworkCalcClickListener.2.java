/*
 * Sends each click on the view it is attached to straight to the calculate method of the activity
 * it was built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PiTNetworkCalcClickListener implements View.OnClickListener {
    final PI_T_network_matching_calc activity;

    // Constructor
    PiTNetworkCalcClickListener(PI_T_network_matching_calc activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.calculate();
    }
}
