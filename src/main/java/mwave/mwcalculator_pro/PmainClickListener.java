package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Check box handler of Pmain: syncs the check boxes of the load impedance screen, starting from
 * Pmain.
 */
final class PmainClickListener implements View.OnClickListener
	{
	 /**
	  * Set once in the constructor; every click runs its update methods on this screen.
	  */
	 final doherty3_pa_load_impedance_calc activity;
     
     @Override
     public final void onClick(View view)
     	{
              // Pmain's own box is applied first, so its group wins.
              this.activity.updatePmainState();
              // The other groups run after Pmain so that they see the state Pmain just applied.
              this.activity.updatePpeak1State();
        	  this.activity.updatePpeak2State();  
			  this.activity.updatePmaxState();
        	  this.activity.updatePar1State();
        	  this.activity.updatePar2State();
    	}

        PmainClickListener(doherty3_pa_load_impedance_calc doherty3_pa_load_impedance_calc1)
    	{
           // The explicit super() call changes nothing; the field assignment is the only setup.
           super();
           this.activity = doherty3_pa_load_impedance_calc1;
    	}                       
	}
