/*
 * Mode one selector for inductor_charge_calc: marks rlInput and inductanceInput as inputs and
 * leaves resistanceInput blank, through hints and label colours.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final
class InductorChargeModeOneClickListener implements View.OnClickListener {
    final inductor_charge_calc calculator;

    InductorChargeModeOneClickListener(final inductor_charge_calc calculator_input) {
		calculator = calculator_input;
	}

	@Override
	public final void onClick (final View v) {
        // An empty hint marks the result field; the blue labels below match the fields hinted
        // "Input".
        calculator.resistanceInput.setHint("");
        calculator.rlInput.setHint("Input");
        calculator.inductanceInput.setHint("Input");

		//visual indications for mode selection
        calculator.resistanceLabel.setTextColor(Color.BLACK);
		calculator.rlLabel.setTextColor(Color.BLUE);
        calculator.inductanceLabel.setTextColor(Color.BLUE);
    }
}
