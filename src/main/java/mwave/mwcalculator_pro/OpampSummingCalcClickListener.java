package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button handler for the summing screen.
 */
final class OpampSummingCalcClickListener implements View.OnClickListener {
    final opamp_summing_calc calc;
    OpampSummingCalcClickListener(opamp_summing_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.clearInputs();
    }
}
