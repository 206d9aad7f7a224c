/*
 * Clear button handler for doherty3_pa_peak1_match. It only forwards the click to the activity's
 * clearFields, which decides what is emptied.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class Doherty3Peak1ClearListener implements OnClickListener{
    final doherty3_pa_peak1_match activity;

    Doherty3Peak1ClearListener(doherty3_pa_peak1_match doherty3paPeak1Match)
    {
        activity = doherty3paPeak1Match;
    }

    public final void onClick(View view)
    {
        activity.clearFields();
    }

}
