/*
 * Forwards a click on the view it is attached to into the owning activity's calculate() method;
 * the clicked view itself is ignored.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NetworkCalcClickListener implements View.OnClickListener {
    final PI_T_network_matching_calc activity;

    NetworkCalcClickListener(PI_T_network_matching_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.calculate();
    }
}
