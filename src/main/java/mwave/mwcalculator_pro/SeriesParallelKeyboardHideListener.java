/*
 * Hides the soft keyboard and then runs the series/parallel calculation on click.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SeriesParallelKeyboardHideListener implements View.OnClickListener {
    final series_parallel_calc calc;
    InputMethodManager inputMethodManager;

    SeriesParallelKeyboardHideListener(series_parallel_calc calc) {
        this.calc = calc;
        // The input method service is looked up once here and reused on every click.
        this.inputMethodManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {
        // inputField1's window token identifies the window whose keyboard is hidden.
        inputMethodManager.hideSoftInputFromWindow(calc.inputField1.getWindowToken(), 0);
        calc.calculate();
    }
}
