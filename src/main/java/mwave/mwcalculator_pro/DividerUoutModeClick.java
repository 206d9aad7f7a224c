/*
 * Switches the divider screen to solving for Uout on click: Uin, R1 and R2 get the "Input" hint
 * and blue labels, Uout and its second label turn black with no hint, and the next button is
 * greyed out and made unclickable.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class DividerUoutModeClick implements View.OnClickListener {

    final potential_divider_calc calculator;

    DividerUoutModeClick(potential_divider_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {
        calculator.nextButton.setTextColor(Color.GRAY);
        calculator.nextButton.setClickable(false);

        calculator.uinEdit.setHint("Input");
        calculator.r1Edit.setHint("Input");
        calculator.r2Edit.setHint("Input");
        calculator.uoutEdit.setHint("");

        calculator.uinLabel.setTextColor(Color.BLUE);
        calculator.r1Label.setTextColor(Color.BLUE);
        calculator.r2Label.setTextColor(Color.BLUE);
        calculator.uoutLabel.setTextColor(Color.BLACK);

        calculator.uinAltLabel.setTextColor(Color.BLUE);
        calculator.uoutAltLabel.setTextColor(Color.BLACK);
    }
}
