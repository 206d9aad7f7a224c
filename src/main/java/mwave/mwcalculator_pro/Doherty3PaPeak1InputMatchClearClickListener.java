/*
 * Clear button handler of the peak 1 input match screen: every click goes straight to its
 * clearFields, and the clicked view is not read.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaPeak1InputMatchClearClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_peak1_input_match activity;

    Doherty3PaPeak1InputMatchClearClickListener(doherty3_pa_peak1_input_match activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.clearFields();
    }
}
