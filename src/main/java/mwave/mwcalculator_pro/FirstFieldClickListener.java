/*
 * On a click, marks the order field as the active input (blue label, "Input" hint) and resets the
 * insertion-loss field; SecondFieldClickListener does the reverse.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class FirstFieldClickListener implements View.OnClickListener {
    final lowpass_filter_calc calculator;

    FirstFieldClickListener(final lowpass_filter_calc calc) {
        this.calculator = calc;
    }

    @Override
    public final void onClick(final View view) {
        this.calculator.insertionLossInput.setHint("");
        this.calculator.orderInput.setHint("Input");
        this.calculator.insertionLossLabel.setTextColor(Color.BLACK);
        this.calculator.orderLabel.setTextColor(Color.BLUE);
    }
}
