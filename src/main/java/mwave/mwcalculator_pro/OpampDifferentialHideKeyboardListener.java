/*
 * Button handler for opamp_differential_calc that hides the soft keyboard through r2Edit's window
 * token, then runs the activity's calculate.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class OpampDifferentialHideKeyboardListener implements View.OnClickListener {
    final opamp_differential_calc calc;
    OpampDifferentialHideKeyboardListener(opamp_differential_calc a) {
        super();
        calc = a;
        // The manager is fetched once when the listener is built and reused on every click.
        inputMethodManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    InputMethodManager inputMethodManager;

    public final void onClick(View v) {
        inputMethodManager.hideSoftInputFromWindow(calc.r2Edit.getWindowToken(), 0);
        calc.calculate();
    }
}
