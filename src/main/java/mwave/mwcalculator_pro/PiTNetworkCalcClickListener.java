/*
 * Passes a click on its view to calculate on the given PI_T_network_matching_calc activity and
 * keeps no state of its own.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PiTNetworkCalcClickListener implements View.OnClickListener
{
    final PI_T_network_matching_calc activity;

    PiTNetworkCalcClickListener(PI_T_network_matching_calc activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.calculate();
    }
}
