package mwave.mwcalculator_pro;

import android.view.View;

final class PeakMatchClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_match activity;

    PeakMatchClickListener(doherty3_pa_match activity)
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
