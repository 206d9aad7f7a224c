/*
 * On click, marks htx, d1 and c as inputs with the hint "Input" and blue labels, and gives hrx no
 * hint and a black label and sub-label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectThirdModeListener implements View.OnClickListener {

	SelectThirdModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

  public final void onClick(View view){
	calc.hrxEdit.setHint("");
    calc.htxEdit.setHint("Input");
	calc.d1Edit.setHint("Input");
	calc.cEdit.setHint("Input");
    calc.hrxLabel.setTextColor(Color.parseColor("#000000"));
    calc.htxLabel.setTextColor(Color.parseColor("#0000FF"));
    calc.hrxSubLabel.setTextColor(Color.parseColor("#000000"));
    calc.htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
    calc.d1Label.setTextColor(Color.parseColor("#0000ff"));
    calc.cLabel.setTextColor(Color.parseColor("#0000ff"));
  }
  
	/**
	 * The fresnel_zone_calc passed to the constructor, whose views each click updates.
	 */
	final fresnel_zone_calc calc;
}
