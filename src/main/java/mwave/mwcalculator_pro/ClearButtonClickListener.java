package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the EMC screen: empties its input fields.
 */
final class ClearButtonClickListener implements View.OnClickListener {
    final emc_calc calculator;

    ClearButtonClickListener(emc_calc emcCalc) {
        calculator = emcCalc;
    }

    @Override
    public final void onClick(View view) {
        // Which fields are emptied is decided by emc_calc, not by this listener.
        calculator.clearFields();
    }
}
