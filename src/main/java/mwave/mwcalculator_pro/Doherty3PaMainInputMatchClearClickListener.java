/*
 * Clears the main input match screen's fields through the activity's clearFields whenever the
 * button is pressed.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaMainInputMatchClearClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_main_input_match activity;

    Doherty3PaMainInputMatchClearClickListener(doherty3_pa_main_input_match activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.clearFields();
    }
}
