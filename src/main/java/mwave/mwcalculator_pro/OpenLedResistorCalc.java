/*
 * Click listener that starts the led_resistor_calc activity with an explicit Intent, using the
 * mwcalculator_pro8 instance passed in as launching context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenLedResistorCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

			OpenLedResistorCalc( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		   @Override
		   public final void onClick(View v) {
			   Intent intent = new Intent(activity , led_resistor_calc.class);
				activity.startActivity(intent);	
		   }
}
