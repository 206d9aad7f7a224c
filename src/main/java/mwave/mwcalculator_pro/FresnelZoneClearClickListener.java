/*
 * Clear button handler: each click calls clearFields on the fresnel_zone_calc screen given at
 * construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class FresnelZoneClearClickListener implements View.OnClickListener {

	FresnelZoneClearClickListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}
    
	public final void onClick(View view) {
		
		calc.clearFields();
		
	}
	
	
	final fresnel_zone_calc calc;
}
