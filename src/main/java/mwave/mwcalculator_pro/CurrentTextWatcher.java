/*
 * Ties the current entry field to checkI: after each edit the box is ticked if the field holds any
 * text, even one space, and cleared if it is empty.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class CurrentTextWatcher implements TextWatcher {
    final ohms_law_calc calc;

    CurrentTextWatcher(ohms_law_calc calc2) {
        this.calc = calc2;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            this.calc.checkI.setChecked(false);
        } else {
            this.calc.checkI.setChecked(true);
        }
        // Runs after every edit, whether or not the tick changed.
        this.calc.refreshHintsAndColors();
    }
}
