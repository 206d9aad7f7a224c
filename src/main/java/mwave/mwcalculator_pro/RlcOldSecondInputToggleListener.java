/*
 * Applies the same toggle to the second input: a checked x2Check gives x2Edit the "Input" hint and
 * a blue x2Label, and an unchecked one clears the hint and turns the label black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class RlcOldSecondInputToggleListener implements View.OnClickListener {
    final rlc_filter_calc_old filterCalc;

    RlcOldSecondInputToggleListener(rlc_filter_calc_old filterCalc) {
        this.filterCalc = filterCalc;
    }

    @Override
    public final void onClick(View v) {
        if (filterCalc.x2Check.isChecked()) {
            filterCalc.x2Edit.setHint("Input");
            filterCalc.x2Label.setTextColor(Color.BLUE);
            return;
        } else {
            filterCalc.x2Edit.setHint("");
            filterCalc.x2Label.setTextColor(Color.BLACK);
            return;
        }
    }
}
