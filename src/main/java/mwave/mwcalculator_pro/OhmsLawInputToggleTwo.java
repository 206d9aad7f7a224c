package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OhmsLawInputToggleTwo implements View.OnClickListener {
    final ohms_law_calc calc;
    OhmsLawInputToggleTwo(ohms_law_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        if (calc.checkI.isChecked()) {
            calc.inputI.setHint("Input");
            calc.labelI.setTextColor(Color.BLUE);
        }
        else {
            // Unchecked clears the hint and returns the label to black.
            calc.inputI.setHint("");
            calc.labelI.setTextColor(Color.BLACK);
        }
    }
}
