package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the mismatch calculator's fields on click.
 */
final class ClearInputsListener2 implements View.OnClickListener {

    final mismatch_calc calc;

    ClearInputsListener2(mismatch_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        calc.clearInputs();
    }
}
