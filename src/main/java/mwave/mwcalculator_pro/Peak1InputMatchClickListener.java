package mwave.mwcalculator_pro;

import android.view.View;

final class Peak1InputMatchClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_peak1_input_match activity;

    Peak1InputMatchClickListener(doherty3_pa_peak1_input_match activity)
    {
        this.activity = activity;
    }

    /**
     * Delegates to the activity's clearFields.
     */
    public final void onClick(View view)
    {
        activity.clearFields();
    }
}
