/*
 * Each click delegates to clearFields on the held opamp_inv_calc screen, and the listener holds no
 * other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class OpampInvClearClickListener implements View.OnClickListener {
    final opamp_inv_calc calc;
    OpampInvClearClickListener(opamp_inv_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.clearFields();
    }
}
