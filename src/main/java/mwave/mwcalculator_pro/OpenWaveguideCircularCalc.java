/*
 * Click listener that opens the Waveguide_circular_calc screen with an explicit Intent, launched
 * from the mwcalculator_pro8 activity it was constructed with.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenWaveguideCircularCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

		OpenWaveguideCircularCalc( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		@Override
		public final void onClick(View v) {
			Intent intent = new Intent(activity , Waveguide_circular_calc.class);
	    	activity.startActivity(intent);	
		}
}
