/*
 * Checkbox click handler for the R row of ohms_law_calc. When checked, inputR gets the hint
 * "Input" and labelR turns blue; when unchecked, the hint is cleared and labelR turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OhmsLawInputToggleOne implements View.OnClickListener {
    final ohms_law_calc calc;
    OhmsLawInputToggleOne(ohms_law_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        if (calc.checkR.isChecked()) {
            calc.inputR.setHint("Input");
            calc.labelR.setTextColor(Color.BLUE);
        }
        else {
            calc.inputR.setHint("");
            calc.labelR.setTextColor(Color.BLACK);
        }
    }
}
