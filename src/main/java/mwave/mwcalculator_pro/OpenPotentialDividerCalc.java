/*
 * Click listener that starts the potential_divider_calc activity with an explicit Intent, using
 * the mwcalculator_pro8 instance passed in as launching context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenPotentialDividerCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

	         OpenPotentialDividerCalc( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(activity , potential_divider_calc.class);
	    	activity.startActivity(intent);	
		}
}
