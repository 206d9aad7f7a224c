/*
 * Checkbox click handler for the U row of ohms_law_calc. When checked, inputU gets the hint
 * "Input" and labelU turns blue; when unchecked, the hint is cleared and labelU turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OhmsLawInputToggleThree implements View.OnClickListener {
    final ohms_law_calc calc;
    OhmsLawInputToggleThree(ohms_law_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        if (calc.checkU.isChecked()) {
            calc.inputU.setHint("Input");
            calc.labelU.setTextColor(Color.BLUE);
        }
        else {
            calc.inputU.setHint("");
            calc.labelU.setTextColor(Color.BLACK);
        }
    }
}
