/*
 * Click listener that, when its view is tapped, starts the balanced_attenuator_calc activity with
 * an explicit Intent, using the Activity given to its constructor.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenBalancedAttenuatorCalc implements View.OnClickListener {
	   final Activity activity;

		OpenBalancedAttenuatorCalc( Activity activity ) {
	       this.activity = activity;
	   }
		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(activity , balanced_attenuator_calc.class);
	    	activity.startActivity(intent);	
		}
}
