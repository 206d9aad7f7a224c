/*
 * Computes a matching transmission line from three inputs of series_transmissionline_match. After
 * hiding the keyboard it checks that rlInput, xlInput and zsInput hold non-blank numbers and
 * stores them in value2, value3 and value1. It then writes value5 and the angle value4 into
 * ztInput and ltInput.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class TransmissionLineMatchComputeListener implements View.OnClickListener {
    final series_transmissionline_match calc;
    InputMethodManager inputMethodManager;

    TransmissionLineMatchComputeListener(series_transmissionline_match calc) {
        this.calc = calc;
        this.inputMethodManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {
        DecimalFormat decimalFormat1 = new DecimalFormat("#.###");
        DecimalFormat decimalFormat2 = new DecimalFormat("#.###E0");
        Toast toast = null;
        inputMethodManager.hideSoftInputFromWindow(calc.zsInput.getWindowToken(), 0);
        toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Blank or whitespace-only text in any of the three fields stops here with fillInText.
        if (calc.rlInput.getText().length() == 0 || calc.rlInput.getText().toString().trim().length() == 0 || calc.xlInput.getText().length() == 0 || calc.xlInput.getText().toString().trim().length() == 0 || calc.zsInput.getText().length() == 0 || calc.zsInput.getText().toString().trim().length() == 0) {
            toast.setText(calc.fillInText);
            toast.show();
            return;
        }

        try {
            calc.value2 = Double.valueOf(calc.rlInput.getText().toString());
            calc.value3 = Double.valueOf(calc.xlInput.getText().toString());
            calc.value1 = Double.valueOf(calc.zsInput.getText().toString());
        } catch (NumberFormatException e) {
            toast.setText(calc.fillInText);
            toast.show();
            return;
        }
        // Example: zsInput 50, rlInput 100 and xlInput 0 give sqrt(50·100) = 70.711. A negative
        // product under the root yields NaN, not an exception.
        calc.value5 = Math.sqrt(calc.value1 * (calc.value2 - ((calc.value3 * calc.value3) / (calc.value1 - calc.value2))));
        // In that example the atan argument divides by 50·0 and becomes negative infinity, so the
        // angle is -90 degrees before the shift below.
        calc.value4 = Math.atan((calc.value5 * (calc.value1 - calc.value2)) / (calc.value1 * calc.value3)) * 180D / Math.PI;

        // Negative angles are moved up by 180 so the result lies from 0 up to 180 degrees; the
        // example ends at 90.
        if (calc.value4 < 0.0D) {
            calc.value4 += 180D;
        }
        calc.ztInput.setText((decimalFormat1.format(calc.value5)).replace(",", "."));
        calc.ltInput.setText((decimalFormat1.format(calc.value4)).replace(",", "."));
    }
}
