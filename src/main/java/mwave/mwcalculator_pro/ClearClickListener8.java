package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button for the Fresnel-zone screen.
 */
final class ClearClickListener8 implements View.OnClickListener {

	ClearClickListener8(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}
    
	public final void onClick(View view) {
		
		calc.clearFields();
		
	}
	
	
	final fresnel_zone_calc calc;
}
