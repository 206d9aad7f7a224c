package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the first and second fields as inputs. The third and fourth are not inputs in this mode.
 */
final class SelectFourthModeListener implements View.OnClickListener {

	SelectFourthModeListener(fresnel_zone_calc fresnel_zone_calc) {
		calc = fresnel_zone_calc;
	}

	public final void onClick(View view) {
		calc.thirdInput.setHint("");
		calc.firstInput.setHint("Input");
		calc.secondInput.setHint("Input");
		calc.fourthInput.setHint("");
		calc.thirdLabel.setTextColor(Color.parseColor("#000000"));
		calc.firstLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.secondLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.firstUnitLabel.setTextColor(Color.parseColor("#0000FF"));
		calc.secondUnitLabel.setTextColor(Color.parseColor("#0000ff"));
		calc.fourthLabel.setTextColor(Color.parseColor("#000000"));
	}
	
	final fresnel_zone_calc calc;
}
