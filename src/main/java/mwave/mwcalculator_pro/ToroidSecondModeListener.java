/*
 * Selects the toroid mode where inductance is entered. The inductance field gets the "Input" hint
 * and a blue label, while the turns field, now computed, loses its hint and gets a black label.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ToroidSecondModeListener implements View.OnClickListener {
	ToroidSecondModeListener(inductor_toroid_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		calculator.inductanceInput.setHint("Input");
		calculator.turnsInput.setHint("");
		
		calculator.labelL.setTextColor(Color.BLUE);
		calculator.labelN.setTextColor(Color.BLACK);
	}

	final inductor_toroid_calc calculator;
}
