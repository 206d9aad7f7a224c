/*
 * On click, marks htx and hrx as inputs with the hint "Input" and blue labels and sub-labels, and
 * gives d1 and c no hint and black labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectFourthModeListener implements View.OnClickListener {

	SelectFourthModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

	public final void onClick(View view) {
		calc.d1Edit.setHint("");
		calc.htxEdit.setHint("Input");
		calc.hrxEdit.setHint("Input");
		calc.cEdit.setHint("");
		calc.d1Label.setTextColor(Color.parseColor("#000000"));
		calc.htxLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.hrxLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.hrxSubLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.cLabel.setTextColor(Color.parseColor("#000000"));
	}
	
	/**
	 * The fresnel_zone_calc passed to the constructor, whose views each click updates.
	 */
	final fresnel_zone_calc calc;
}
