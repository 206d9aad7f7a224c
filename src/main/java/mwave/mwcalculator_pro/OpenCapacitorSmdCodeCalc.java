/*
 * Click listener that opens the Capacitor_smd_code_calc screen with an explicit Intent, launched
 * from the mwcalculator_pro8 activity it was constructed with.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenCapacitorSmdCodeCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

		   OpenCapacitorSmdCodeCalc( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		   
		   @Override
		   public final void onClick(View v) {
			   Intent intent = new Intent(activity , Capacitor_smd_code_calc.class);
				activity.startActivity(intent);	
		   }
}
