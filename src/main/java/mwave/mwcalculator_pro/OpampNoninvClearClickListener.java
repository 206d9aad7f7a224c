/*
 * Each click delegates to clearFields on the held opamp_noninv_calc screen, and the listener holds
 * no other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class OpampNoninvClearClickListener implements View.OnClickListener {
    final opamp_noninv_calc calc;
    OpampNoninvClearClickListener(opamp_noninv_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.clearFields();
    }
}
