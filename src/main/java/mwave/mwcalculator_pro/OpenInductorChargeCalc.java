/*
 * Click listener that opens the inductor_charge_calc screen with an explicit Intent, launched from
 * the mwcalculator_pro8 activity it was constructed with.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenInductorChargeCalc implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

		    OpenInductorChargeCalc( mwcalculator_pro8 activity ) {
			       this.activity = activity;
			}
		   @Override
		   public final void onClick(View v) {
			   Intent intent = new Intent(activity , inductor_charge_calc.class);
				activity.startActivity(intent);	
		   }
}
