/*
 * Marks the first RLC input as selected or not: each click reads x1Check, then gives x1Edit the
 * "Input" hint and a blue x1Label when it is checked, or clears the hint and restores black
 * otherwise.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

// ============================================================
// rlc_filter_calc_old listeners
// ============================================================

final class RlcOldInputToggleListener implements View.OnClickListener {
    final rlc_filter_calc_old filterCalc;

    RlcOldInputToggleListener(rlc_filter_calc_old filterCalc) {
        this.filterCalc = filterCalc;
    }

    @Override
    public final void onClick(View v) {
        if (filterCalc.x1Check.isChecked()) {
            filterCalc.x1Edit.setHint("Input");
            filterCalc.x1Label.setTextColor(Color.BLUE);
        } else {
            filterCalc.x1Edit.setHint("");
            filterCalc.x1Label.setTextColor(Color.BLACK);
        }
    }
}
