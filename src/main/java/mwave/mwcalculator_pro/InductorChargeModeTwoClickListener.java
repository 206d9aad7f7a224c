/*
 * Mode two selector for inductor_charge_calc: marks resistanceInput and inductanceInput as inputs
 * and leaves rlInput blank, through hints and label colours.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final
class InductorChargeModeTwoClickListener implements View.OnClickListener {
    final inductor_charge_calc calculator;

    InductorChargeModeTwoClickListener(final inductor_charge_calc calculator_input) {
		calculator = calculator_input;
	}

	@Override
	public final void onClick (final View v) {
        // Only rlInput loses its hint; the blue labels below match the two fields hinted "Input".
        calculator.resistanceInput.setHint("Input");
        calculator.rlInput.setHint("");
        calculator.inductanceInput.setHint("Input");

		//visual indications for mode selection
        calculator.resistanceLabel.setTextColor(Color.BLUE);
		calculator.rlLabel.setTextColor(Color.BLACK);
        calculator.inductanceLabel.setTextColor(Color.BLUE);
    }
}
