/*
 * Click listener that, when its view is tapped, opens the Resistor_color_code_calc screen with an
 * explicit Intent from the mwcalculator_pro8 activity it holds.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenResistorColorCodeCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

		   OpenResistorColorCodeCalc( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		   
		   @Override
		   public final void onClick(View v) {
			   Intent intent = new Intent(activity , Resistor_color_code_calc.class);
				activity.startActivity(intent);	
		   }
}
