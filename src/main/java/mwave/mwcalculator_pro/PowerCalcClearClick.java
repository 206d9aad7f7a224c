/*
 * Clear button listener for the power screen; each click calls clearInputs on that power_calc
 * screen.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PowerCalcClearClick implements View.OnClickListener {

    /**
     * This is the screen whose inputs are cleared.
     */
    final power_calc calculator;

    PowerCalcClearClick(power_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        calculator.clearInputs();
    }
}
