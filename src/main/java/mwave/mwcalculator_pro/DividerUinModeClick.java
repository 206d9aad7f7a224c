/*
 * Switches the divider screen to solving for Uin on click: Uin loses its hint and its labels turn
 * black, while R1, R2 and Uout are marked as inputs with blue labels, and the next button is
 * greyed out and made unclickable.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class DividerUinModeClick implements View.OnClickListener {

    final potential_divider_calc calculator;

    DividerUinModeClick(
            potential_divider_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        calculator.nextButton.setTextColor(Color.GRAY);
        calculator.nextButton.setClickable(false);

        calculator.nextButton.setTextColor(Color.GRAY);
        calculator.nextButton.setClickable(false);
        // An empty hint marks the field that receives the result; "Input" marks the fields the
        // user types into.
        calculator.uinEdit.setHint("");
        calculator.r1Edit.setHint("Input");
        calculator.r2Edit.setHint("Input");
        calculator.uoutEdit.setHint("Input");

        calculator.uinLabel.setTextColor(Color.BLACK);
        calculator.r1Label.setTextColor(Color.BLUE);
        calculator.r2Label.setTextColor(Color.BLUE);
        calculator.uoutLabel.setTextColor(Color.BLUE);
        calculator.uinAltLabel.setTextColor(Color.BLACK);
        calculator.uoutAltLabel.setTextColor(Color.BLUE);

    }

}
