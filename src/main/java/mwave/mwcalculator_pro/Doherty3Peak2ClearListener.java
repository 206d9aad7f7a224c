/*
 * Clear button handler for doherty3_pa_peak2_input_match. It only forwards the click to that
 * activity's clearFields method.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class Doherty3Peak2ClearListener implements OnClickListener{
    final doherty3_pa_peak2_input_match activity;

    Doherty3Peak2ClearListener(doherty3_pa_peak2_input_match doherty3paPeak2InputMatch)
    {
        activity = doherty3paPeak2InputMatch;
    }

    public final void onClick(View view)
    {
        activity.clearFields();
    }

}
