/*
 * On click, marks hrx, d1 and c as inputs with the hint "Input" and blue labels, and gives htx no
 * hint and black labels and sub-label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectSecondModeListener implements View.OnClickListener {

	SelectSecondModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

	public final void onClick(View view) {
		calc.htxEdit.setHint("");
		calc.hrxEdit.setHint("Input");
		calc.d1Edit.setHint("Input");
		calc.cEdit.setHint("Input");
		calc.htxLabel.setTextColor(Color.parseColor("#000000"));
		calc.hrxLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.htxSubLabel.setTextColor(Color.parseColor("#000000"));
		calc.hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.d1Label.setTextColor(Color.parseColor("#0000ff"));
		calc.cLabel.setTextColor(Color.parseColor("#0000ff"));

	}
	
	/**
	 * The fresnel_zone_calc passed to the constructor, whose views each click updates.
	 */
	final fresnel_zone_calc calc;
}
