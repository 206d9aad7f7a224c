/*
 * Click listener that starts the rlc_filter_calc activity with an explicit Intent, using the
 * mwcalculator_pro8 instance passed in as launching context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenRlcFilterCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;
	         OpenRlcFilterCalc( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		  
		   @Override
		   public final void onClick(View v) {
			   Intent intent = new Intent(activity , rlc_filter_calc.class);
				activity.startActivity(intent);	
		   }
}
