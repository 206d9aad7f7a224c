/*
 * Click listener that starts the bridged_T_attenuator_calc activity with an explicit Intent, using
 * the mwcalculator_pro8 instance passed in as launching context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenBridgedTAttenuatorCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

		OpenBridgedTAttenuatorCalc( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(activity , bridged_T_attenuator_calc.class);
	    	activity.startActivity(intent);	
		}
}
