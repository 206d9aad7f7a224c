package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens the SMD resistor code calculator (Resistor_smd_code_calc2), using the given activity as
 * the launching context.
 */
final class OpenResistorSmdCodeCalc2 implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

		   OpenResistorSmdCodeCalc2( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		   
		   @Override
		   public final void onClick(View v) {
			   Intent intent = new Intent(activity , Resistor_smd_code_calc2.class);
				activity.startActivity(intent);	
		   }
}
