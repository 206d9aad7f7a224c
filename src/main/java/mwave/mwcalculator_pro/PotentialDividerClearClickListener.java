/*
 * Clear button listener for the potential divider screen; each click calls that screen's
 * clearFields method.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PotentialDividerClearClickListener implements View.OnClickListener {

    /**
     * This is the potential_divider_calc screen whose fields a click empties.
     */
    final potential_divider_calc calculator;

    PotentialDividerClearClickListener(potential_divider_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        calculator.clearFields();
    }
}
