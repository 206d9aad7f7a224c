/*
 * Each click delegates to clearInputs on the held opamp_summing_calc screen, and the listener
 * holds no other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class OpampSummingClearClickListener implements View.OnClickListener {
    final opamp_summing_calc calc;
    OpampSummingClearClickListener(opamp_summing_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.clearInputs();
    }
}
