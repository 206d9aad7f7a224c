/*
 * Clear button listener for the power addition screen; each click calls that screen's clearInputs
 * method.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PowerAddClearClick implements View.OnClickListener {

    /**
     * This is the power_add_calc screen whose inputs a click clears.
     */
    final power_add_calc calculator;

    PowerAddClearClick(
            power_add_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        calculator.clearInputs();
    }
}
