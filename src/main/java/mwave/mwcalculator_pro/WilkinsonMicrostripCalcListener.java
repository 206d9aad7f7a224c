/*
 * Handles the calculate click for the equal-split microstrip Wilkinson screen. It hides the
 * keyboard and parses Z0 with no unit scaling. It then fills in the line impedance as sqrt(2)·Z0
 * and the resistor as 2·Z0, each shown with the plain or exponent pattern depending on its size.
 * Empty or non-numeric Z0 shows the fill-in toast and changes no output.
 */
package mwave.mwcalculator_pro;

import static java.lang.Math.sqrt;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class WilkinsonMicrostripCalcListener implements
        View.OnClickListener {
    final wilkinson_microstrip activity;

    // Constructor
    WilkinsonMicrostripCalcListener(wilkinson_microstrip activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DecimalFormat Format = new DecimalFormat("#.####");
        DecimalFormat ExpFormat = new DecimalFormat("#.####E0");

        InputMethodManager inputMethodManager =
                (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.editZ1.getWindowToken(), 0);

        WilkinsonCalc M = new WilkinsonCalc();
        Context context = activity;
        Toast toast = Toast.makeText(context, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // This guard only catches empty text, because an Editable never equals " ". Text that is
        // not a number is caught from new Double and shows the same message.
        if (activity.editZ.getText().length() == 0 ||
                activity.editZ.getText().equals(" ")) {
            toast.setText(activity.fillInText);
            toast.show();
        }

        else {
            try {
                M.z0 = new Double(activity.editZ.getText().toString());
            } catch (NumberFormatException e) {
                toast.setText(activity.fillInText);
                toast.show();
                return;
            }
            // Worked example: Z0 = 50 gives 50·1.41421 ≈ 70.7107 for the line and 100 for the
            // resistor. Both lie between 1e-3 and 1e3, so the plain pattern shows them as 70.7107
            // and 100.
            M.lineImpedance1 = sqrt(2) * M.z0;
            M.resistance = 2*M.z0;
            // The == 0 branch keeps an exact zero, from Z0 = 0, in the plain pattern instead of
            // the exponent one. A negative Z0 yields negative results, which fail the > 1e-3 test
            // and use the exponent pattern.
            if (M.lineImpedance1 < 1e3 && M.lineImpedance1 > 1e-3 || M.lineImpedance1 == 0) {
                activity.editZ1.setText(String.valueOf(Format.format(M.lineImpedance1)).replace
                        (",", "."));
            } else {
                activity.editZ1.setText(String.valueOf(ExpFormat.format(M.lineImpedance1)).replace
                        ( ",", "."));
            }

            if (M.resistance < 1e3 && M.resistance > 1e-3 || M.resistance == 0) {
                activity.editR.setText(String.valueOf(Format.format(M.resistance)).replace(",", "."));
            } else {
                activity.editR.setText(String.valueOf(ExpFormat.format(M.resistance)).replace(",", "."));
            }
        }
    }
}
