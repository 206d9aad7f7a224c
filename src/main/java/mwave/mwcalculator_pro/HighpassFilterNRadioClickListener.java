/*
 * High-pass screen radio handler: nEdit becomes the input (hint Input, blue label) and ilOutEdit
 * the result (blank hint, black label).
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class HighpassFilterNRadioClickListener implements View.OnClickListener {
    final highpass_filter_calc calculator;

    HighpassFilterNRadioClickListener(final highpass_filter_calc calc) {
        this.calculator = calc;
    }

    @Override
    public final void onClick(final View view) {
        // Both fields are set, undoing what HighpassFilterIlOutRadioClickListener left.
        this.calculator.ilOutEdit.setHint("");
        this.calculator.nEdit.setHint("Input");
        this.calculator.ilOutLabel.setTextColor(Color.BLACK);
        this.calculator.nLabel.setTextColor(Color.BLUE);
    }
}
