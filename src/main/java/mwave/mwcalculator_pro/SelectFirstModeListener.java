/*
 * On click, marks the htx, hrx and d1 fields as inputs with the hint "Input" and blue labels
 * (sub-labels included), and marks c as not an input with no hint and a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectFirstModeListener implements View.OnClickListener {

	SelectFirstModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

	public final void onClick(View view) {
		calc.htxEdit.setHint("Input");
		calc.hrxEdit.setHint("Input");
		calc.d1Edit.setHint("Input");
		calc.cEdit.setHint("");
		calc.htxLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.hrxLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.htxSubLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.d1Label.setTextColor(Color.parseColor("#0000ff"));
		calc.cLabel.setTextColor(Color.parseColor("#000000"));
	}
	
	/**
	 * The fresnel_zone_calc passed to the constructor, whose views each click updates.
	 */
	final fresnel_zone_calc calc;
}
