package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Mode where inductance is computed from the number of turns.
 */
final class ToroidFirstModeListener implements View.OnClickListener {
	ToroidFirstModeListener(inductor_toroid_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Turns is marked as input with a blue label N, inductance as the black output L.
		calculator.inductanceInput.setHint("");
		calculator.turnsInput.setHint("Input");
		calculator.labelL.setTextColor(0xFF000000);
		calculator.labelN.setTextColor(0xFF0000FF);
	}

	final inductor_toroid_calc calculator;
}
