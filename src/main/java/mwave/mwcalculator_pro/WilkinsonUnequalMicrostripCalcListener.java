/*
 * Handles the calculate click for the unequal-split microstrip Wilkinson screen. It parses Z0 and
 * the power ratio P23 without unit scaling and runs WilkinsonCalc.calculateUnequalMicrostrip. It
 * then writes the two line impedances, the resistor and the ratios P21 and P31 into the activity's
 * fields. Empty input and unparsable input get separate toast messages, and either way no output
 * field changes.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class WilkinsonUnequalMicrostripCalcListener implements
        View.OnClickListener {
    final wilkinson_unequal_microstrip activity;

    // Constructor
    WilkinsonUnequalMicrostripCalcListener(wilkinson_unequal_microstrip activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DecimalFormat Format = new DecimalFormat("#.####");
        DecimalFormat ExpFormat = new DecimalFormat("#.####E0");

        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.inputR.getWindowToken(), 0);

        WilkinsonCalc M = new WilkinsonCalc();
        Context context = activity;
        Toast toast = Toast.makeText(context, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        if (activity.inputZ.getText().length() == 0 ||
                activity.inputZ.getText().equals(" ") ||
                activity.inputP23.getText().length() == 0 ||
                activity.inputP23.getText().equals(" "))
        {
            toast.setText("Z0 and/or p23 is not set.");
            toast.show();
        }

        else {
            try {
                // The two parses share one try block, so if Z0 parses but P23 does not, M.z0 is
                // set but the method still returns before calculating.
                M.z0 = new Double(activity.inputZ.getText().toString());
                M.powerRatio = new Double(activity.inputP23.getText().toString());
            } catch (NumberFormatException e) {
                toast.setText("Z0 and/or p23 is not a valid number.");
                toast.show();
                return;
            }

            // The results written below are read from fields of M after this call, so it must
            // follow both assignments.
            M.calculateUnequalMicrostrip();

            // Values strictly between 1e-3 and 1e3, or exactly 0, take the four-decimal pattern;
            // 1e3 itself and anything larger, such as 1500, take the exponent pattern.
            if (M.lineImpedance1<1e3 && M.lineImpedance1> 1e-3 || M.lineImpedance1 == 0) {
                activity.inputZ1.setText(String.valueOf(Format.format(M.lineImpedance1)).replace(",", "."));
            } else {
                activity.inputZ1.setText(String.valueOf(ExpFormat.format(M.lineImpedance1)).replace(",", "."));
            }

            if (M.lineImpedance2 < 1e3 && M.lineImpedance2 > 1e-3 || M.lineImpedance2 == 0) {
                activity.inputZ2.setText(String.valueOf(Format.format(M.lineImpedance2)).replace(",", "."));
            } else {
                activity.inputZ2.setText(String.valueOf(ExpFormat.format(M.lineImpedance2)).replace(",", "."));
            }

            if (M.resistance  < 1e3 && M.resistance > 1e-3 || M.resistance==0) {
                activity.inputR.setText(String.valueOf(Format.format(M.resistance)).replace(",", "."));
            } else {
                activity.inputR.setText(String.valueOf(ExpFormat.format(M.resistance)).replace(",", "."));
            }

            // The ratios skip the range test and always use the four-decimal pattern, so a ratio
            // of 0.00001 is shown as 0.
            activity.inputP21.setText(String.valueOf(Format.format(M.p21)).replace(",", "."));
            activity.inputP31.setText(String.valueOf(Format.format(M.p31)).replace(",", "."));
        }
    }
}
