/*
 * On click, hides the soft keyboard, sets the activity's reverseMode flag to true and then calls
 * its calculate() method. The flag is therefore already true when that call begins.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class DividerSolveReverseTrueClick implements View.OnClickListener {

    final potential_divider_calc calculator;

    InputMethodManager im;

    DividerSolveReverseTrueClick(potential_divider_calc calculator) {
        this.calculator = calculator;
        im = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {

        // Any view in the window can supply the token for closing the keyboard; the Uin field is
        // used here.
        im.hideSoftInputFromWindow(this.calculator.uinEdit.getWindowToken(), 0);
        this.calculator.reverseMode = true;
        this.calculator.calculate();
    }
}
