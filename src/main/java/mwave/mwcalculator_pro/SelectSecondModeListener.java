package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the second, third and fourth fields as inputs and the first as output.
 */
final class SelectSecondModeListener implements View.OnClickListener {

	SelectSecondModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

	public final void onClick(View view) {
		calc.firstInput.setHint("");
		calc.secondInput.setHint("Input");
		calc.thirdInput.setHint("Input");
		calc.fourthInput.setHint("Input");
		calc.firstLabel.setTextColor(Color.parseColor("#000000"));
		calc.secondLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.firstUnitLabel.setTextColor(Color.parseColor("#000000"));
		calc.secondUnitLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.thirdLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.fourthLabel.setTextColor(Color.parseColor("#0000ff"));

	}
	
	final fresnel_zone_calc calc;
}
