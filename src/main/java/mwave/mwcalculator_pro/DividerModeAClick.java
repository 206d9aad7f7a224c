/*
 * Switches the divider screen into the mode where R1 is left out. On click, it enables the next
 * button and gives it white text. It puts the hint "Input" on the Uin, R2 and Uout fields and
 * colours their labels, and both alternative labels, blue. R1 gets an empty hint and a black
 * label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Keeps the activity it was built with and changes only hints, label colours and the next button,
 * never field text.
 */
final class DividerModeAClick implements View.OnClickListener {

    final potential_divider_calc calculator;

    DividerModeAClick(potential_divider_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        calculator.nextButton.setTextColor(Color.WHITE);
        calculator.nextButton.setClickable(true);
        calculator.uinEdit.setHint("Input");
        calculator.r1Edit.setHint("");
        calculator.r2Edit.setHint("Input");
        calculator.uoutEdit.setHint("Input");
        calculator.uoutEdit.setHint("Input");
        calculator.uinLabel.setTextColor(Color.BLUE);
        calculator.r1Label.setTextColor(Color.BLACK);
        calculator.r2Label.setTextColor(Color.BLUE);
        calculator.uoutLabel.setTextColor(Color.BLUE);
        calculator.uinAltLabel.setTextColor(Color.BLUE);
        calculator.uoutAltLabel.setTextColor(Color.BLUE);
    }
}
