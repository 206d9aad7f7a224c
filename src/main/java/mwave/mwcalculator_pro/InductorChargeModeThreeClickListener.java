/*
 * Mode three selector for inductor_charge_calc: marks resistanceInput and rlInput as inputs and
 * leaves inductanceInput blank, through hints and label colours.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final
class InductorChargeModeThreeClickListener implements View.OnClickListener {
    final inductor_charge_calc calculator;

    InductorChargeModeThreeClickListener(final inductor_charge_calc calculator_input) {
		calculator = calculator_input;
	}

	@Override
	public final void onClick (final View v) {
        // Only inductanceInput loses its hint; the blue labels below match the two fields hinted
        // "Input".
        calculator.resistanceInput.setHint("Input");
        calculator.rlInput.setHint("Input");
        calculator.inductanceInput.setHint("");

		//visual indications for mode selection
        calculator.resistanceLabel.setTextColor(Color.BLUE);
		calculator.rlLabel.setTextColor(Color.BLUE);
        calculator.inductanceLabel.setTextColor(Color.BLACK);
    }
}
