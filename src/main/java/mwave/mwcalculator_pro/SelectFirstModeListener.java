package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the first, second and third fields as inputs and the fourth as output.
 */
final class SelectFirstModeListener implements View.OnClickListener {

	SelectFirstModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

	public final void onClick(View view) {
		calc.firstInput.setHint("Input");
		calc.secondInput.setHint("Input");
		calc.thirdInput.setHint("Input");
		calc.fourthInput.setHint("");
		calc.firstLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.secondLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.firstUnitLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.secondUnitLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.thirdLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.fourthLabel.setTextColor(Color.parseColor("#000000"));
	}
	
	final fresnel_zone_calc calc;
}
