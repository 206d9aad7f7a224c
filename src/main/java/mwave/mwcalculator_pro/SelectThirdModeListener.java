package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the first, third and fourth fields as inputs and the second as output.
 */
final class SelectThirdModeListener implements View.OnClickListener {

	SelectThirdModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

  public final void onClick(View view){
	calc.secondInput.setHint("");
    calc.firstInput.setHint("Input");
	calc.thirdInput.setHint("Input");
	calc.fourthInput.setHint("Input");
    calc.secondLabel.setTextColor(Color.parseColor("#000000"));
    calc.firstLabel.setTextColor(Color.parseColor("#0000FF"));
    calc.secondUnitLabel.setTextColor(Color.parseColor("#000000"));
    calc.firstUnitLabel.setTextColor(Color.parseColor("#0000FF"));
    calc.thirdLabel.setTextColor(Color.parseColor("#0000ff"));
    calc.fourthLabel.setTextColor(Color.parseColor("#0000ff"));
  }
  
	final fresnel_zone_calc calc;
}
