/*
 * Runs when the PAR1 checkbox is clicked and calls the activity's six update methods. PAR1 goes
 * first so the clicked box is settled before Pmax, PAR2, Ppeak1, Pmain and Ppeak2 follow.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaLoadImpedancePar1CheckListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_load_impedance_calc activity;

    Doherty3PaLoadImpedancePar1CheckListener(doherty3_pa_load_impedance_calc activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.updatePar1State();
        activity.updatePmaxState();
        activity.updatePar2State();
        activity.updatePpeak1State();
        activity.updatePmainState();
        activity.updatePpeak2State();
    }
}
