/*
 * On click, hides the soft keyboard, sets the activity's reverseMode flag to false and then calls
 * its calculate() method. The flag is therefore already false when that call begins.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class DividerSolveReverseFalseClick implements View.OnClickListener {

    final potential_divider_calc calculator;

    InputMethodManager im;

    DividerSolveReverseFalseClick(potential_divider_calc calculator) {
        this.calculator = calculator;
        // The input method service is looked up once, when the listener is built, and reused on
        // every click.
        im = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {

        im.hideSoftInputFromWindow(calculator.uinEdit.getWindowToken(), 0);
        calculator.reverseMode = false;
        calculator.calculate();
    }
}
