/*
 * Clear button handler for inductor_charge_calc; it holds only the screen reference and forwards
 * each click to clearInputs.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final
class InductorChargeClearClickListener implements View.OnClickListener {
    final inductor_charge_calc calculator;

    InductorChargeClearClickListener(final inductor_charge_calc calculator_input) {
		calculator = calculator_input;
	}

    @Override
    public final void onClick (final View v) {
        // This only clears the calculator's inputs.
        calculator.clearInputs();
    }
}
