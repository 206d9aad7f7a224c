/*
 * Each click delegates to calc.clearAllInputs(), the screen's own reset, and the listener holds no
 * other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class OhmsLawClearClickListener implements View.OnClickListener {
    final ohms_law_calc calc;
    OhmsLawClearClickListener(ohms_law_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.clearAllInputs();
    }
}
