/*
 * Selects the toroid mode where the turn count is entered. The turns field gets the "Input" hint
 * and a blue label, while inductance, the computed value, loses its hint and gets a black label.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ToroidFirstModeListener implements View.OnClickListener {
	ToroidFirstModeListener(inductor_toroid_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		calculator.inductanceInput.setHint("");
		calculator.turnsInput.setHint("Input");
		calculator.labelL.setTextColor(Color.BLACK);
		calculator.labelN.setTextColor(Color.BLUE);
	}

	final inductor_toroid_calc calculator;
}
