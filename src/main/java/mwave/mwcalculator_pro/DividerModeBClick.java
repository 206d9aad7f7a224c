/*
 * Switches the divider screen into the mode where R2 is left out. On click, it enables the next
 * button and gives it white text. It puts the hint "Input" on the Uin, R1 and Uout fields and
 * colours their labels, and both alternative labels, blue. R2 gets an empty hint and a black
 * label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Changes only hints, label colours and the next button of the stored activity; no field text is
 * read or written.
 */
final class DividerModeBClick implements View.OnClickListener {

    final potential_divider_calc calculator;

    DividerModeBClick(
            potential_divider_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        calculator.nextButton.setTextColor(Color.WHITE);
        calculator.nextButton.setClickable(true);
        calculator.uinEdit.setHint("Input");
        calculator.r1Edit.setHint("Input");
        calculator.r2Edit.setHint("");
        calculator.uoutEdit.setHint("Input");
        calculator.uoutEdit.setHint("Input");
        calculator.uinLabel.setTextColor(Color.BLUE);
        calculator.r1Label.setTextColor(Color.BLUE);
        calculator.r2Label.setTextColor(Color.BLACK);
        calculator.uoutLabel.setTextColor(Color.BLUE);
        calculator.uinAltLabel.setTextColor(Color.BLUE);
        calculator.uoutAltLabel.setTextColor(Color.BLUE);
    }
}
