/*
 * Each click delegates to clearFields on the opamp_differential_calc instance given to the
 * constructor, and the listener holds no other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class OpampDifferentialClearClickListener implements View.OnClickListener {
    final opamp_differential_calc calc;
    OpampDifferentialClearClickListener(opamp_differential_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.clearFields();
    }
}
