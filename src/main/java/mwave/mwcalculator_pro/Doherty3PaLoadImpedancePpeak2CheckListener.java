package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Same refresh as Doherty3PaLoadImpedancePpeak1CheckListener, but it starts from Ppeak2 so that Ppeak1 is worked out
 * from it.
 */
final class Doherty3PaLoadImpedancePpeak2CheckListener implements View.OnClickListener
{
    final doherty3_pa_load_impedance_calc activity;

   @Override
   public final void onClick(View view)
   {
       // Swapping the first and third calls is the only difference from the other listener.
       this.activity.updatePpeak2State();
       // Pmain stays second in both Ppeak listeners, between the two peak updates.
       this.activity.updatePmainState();
       this.activity.updatePpeak1State();
       this.activity.updatePmaxState();
       this.activity.updatePar1State();
       this.activity.updatePar2State(); 
   }
   Doherty3PaLoadImpedancePpeak2CheckListener(doherty3_pa_load_impedance_calc doherty3_pa_load_impedance_calc1)
   {
       super();
       activity = doherty3_pa_load_impedance_calc1;
   }
}
