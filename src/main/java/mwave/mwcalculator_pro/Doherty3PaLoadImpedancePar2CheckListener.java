/*
 * Click handler of the load impedance screen's PAR2 control that ignores the clicked view and, on
 * each click, calls the screen's six update*State methods in a fixed order, updatePar2State first
 * and updatePpeak2State last.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaLoadImpedancePar2CheckListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_load_impedance_calc activity;

    Doherty3PaLoadImpedancePar2CheckListener(doherty3_pa_load_impedance_calc activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.updatePar2State();
        activity.updatePmaxState();
        activity.updatePar1State();
        activity.updatePpeak1State();
        activity.updatePmainState();
        activity.updatePpeak2State();
    }
}
