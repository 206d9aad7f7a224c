/*
 * Clears the match screen's fields through the activity's clearFields on each press.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaMatchClearClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_match activity;

    Doherty3PaMatchClearClickListener(doherty3_pa_match activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.clearFields();
    }
}
