/*
 * Runs when the Pmax checkbox is clicked and calls the six update methods with Pmax first, then
 * PAR1, PAR2, Ppeak2, Ppeak1 and Pmain. This order differs from the PAR1 listener's.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaLoadImpedancePmaxCheckListener implements android.view.View.OnClickListener
{
    final doherty3_pa_load_impedance_calc activity;

    Doherty3PaLoadImpedancePmaxCheckListener(doherty3_pa_load_impedance_calc activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.updatePmaxState();
        activity.updatePar1State();
        activity.updatePar2State();
        activity.updatePpeak2State();
        activity.updatePpeak1State();
        activity.updatePmainState();
    }
}
