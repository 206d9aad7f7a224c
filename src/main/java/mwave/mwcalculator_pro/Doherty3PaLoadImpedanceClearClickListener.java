/*
 * Clears the load-impedance inputs on each press and also clears Z0 on a second press.
 * resetPending links the two presses, and because the calculate listener clears that flag, a
 * calculation in between starts the count again.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaLoadImpedanceClearClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_load_impedance_calc activity;

    Doherty3PaLoadImpedanceClearClickListener(doherty3_pa_load_impedance_calc activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.clearAllInputs();
        if(activity.resetPending)
        {
            activity.clearZ0();
            activity.resetPending = false;
        } else
        {
            activity.resetPending = true;
        }
    }
}
