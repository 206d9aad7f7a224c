/*
 * Checkbox click handler for the P row of ohms_law_calc. When checked, inputP gets the hint
 * "Input" and labelP turns blue; when unchecked, the hint is cleared and labelP turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OhmsLawInputToggleFour implements View.OnClickListener {
    final ohms_law_calc calc;
    OhmsLawInputToggleFour(ohms_law_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        if (calc.checkP.isChecked()) {
            calc.inputP.setHint("Input");
            calc.labelP.setTextColor(Color.BLUE);
        }
        else {
            calc.inputP.setHint("");
            calc.labelP.setTextColor(Color.BLACK);
        }
    }
}
