/*
 * Calls six update methods on the held activity each time the Ppeak1 check is clicked, always in
 * the same order.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Doherty3PaLoadImpedancePpeak1CheckListener implements View.OnClickListener
	{
	 final doherty3_pa_load_impedance_calc activity;
     
     @Override
     public final void onClick(View view)
     	{
              // Ppeak1 comes first; the Ppeak2 listener makes the same six calls with Ppeak2 first
              // and Ppeak1 third.
              this.activity.updatePpeak1State();  
              this.activity.updatePmainState();
        	  this.activity.updatePpeak2State();  
			  this.activity.updatePmaxState();
        	  this.activity.updatePar1State();
        	  this.activity.updatePar2State();
    	}

        Doherty3PaLoadImpedancePpeak1CheckListener(doherty3_pa_load_impedance_calc doherty3_pa_load_impedance_calc1)
    	{
           super();
           this.activity = doherty3_pa_load_impedance_calc1;
    	}                       
	}
