/*
 * High-pass screen radio handler: ilOutEdit becomes the input (hint Input, blue label) and nEdit
 * the result (blank hint, black label).
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class HighpassFilterIlOutRadioClickListener implements View.OnClickListener {
    final highpass_filter_calc calculator;

    HighpassFilterIlOutRadioClickListener(final highpass_filter_calc calc) {
        this.calculator = calc;
    }

    @Override
    public final void onClick(final View view) {
        // Both fields are set, undoing what HighpassFilterNRadioClickListener left.
        this.calculator.ilOutEdit.setHint("Input");
        this.calculator.nEdit.setHint("");
        this.calculator.ilOutLabel.setTextColor(Color.BLUE);
        this.calculator.nLabel.setTextColor(Color.BLACK);
    }
}
