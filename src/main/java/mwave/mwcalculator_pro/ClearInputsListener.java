package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of coupledline_eq_calc: blanks the input and result fields.
 */
final class ClearInputsListener implements View.OnClickListener {
    final coupledline_eq_calc activity;

    ClearInputsListener(coupledline_eq_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Forwards to coupledline_eq_calc, which decides which fields are blanked.
        activity.clearInputs();
    }
}
