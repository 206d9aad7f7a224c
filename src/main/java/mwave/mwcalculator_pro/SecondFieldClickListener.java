/*
 * On a click, marks the insertion-loss field as the active input (blue label, "Input" hint) and
 * resets the order field, mirroring FirstFieldClickListener.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SecondFieldClickListener implements View.OnClickListener {
    
    final lowpass_filter_calc calculator;

    SecondFieldClickListener(final lowpass_filter_calc calc) {
        this.calculator = calc;
    }

    @Override
    public final void onClick(final View view) {
        this.calculator.insertionLossInput.setHint("Input");
        this.calculator.orderInput.setHint("");
        this.calculator.insertionLossLabel.setTextColor(Color.BLUE);
        this.calculator.orderLabel.setTextColor(Color.BLACK);
    }
}
