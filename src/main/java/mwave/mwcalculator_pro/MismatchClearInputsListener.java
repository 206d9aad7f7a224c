/*
 * Click handler that hands each press straight to the mismatch calculator's clearInputs, so all
 * reset logic stays in that activity.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the mismatch calculator's fields on click.
 */
final class MismatchClearInputsListener implements View.OnClickListener {

    final mismatch_calc calc;

    MismatchClearInputsListener(mismatch_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        calc.clearInputs();
    }
}
