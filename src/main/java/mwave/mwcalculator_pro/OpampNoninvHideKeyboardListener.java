/*
 * Button handler for opamp_noninv_calc that hides the soft keyboard through editR2's window token,
 * then runs the activity's calculate.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class OpampNoninvHideKeyboardListener implements View.OnClickListener {
    final opamp_noninv_calc calc;
    OpampNoninvHideKeyboardListener(opamp_noninv_calc a) {
        super();
        calc = a;
        // The manager is fetched once when the listener is built and reused on every click.
        inputMethodManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    };
    InputMethodManager inputMethodManager;

    public final void onClick(View v) {
        inputMethodManager.hideSoftInputFromWindow(calc.editR2.getWindowToken(), 0);
        calc.calculate();
    }
}
