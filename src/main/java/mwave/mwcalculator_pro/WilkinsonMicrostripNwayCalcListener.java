/*
 * Handles the calculate click for the N-way microstrip Wilkinson screen. It parses the way count N
 * and Z0, sets the line impedance to sqrt(N)·Z0 and the resistor to Z0, and writes both into the
 * output fields with the plain or exponent pattern. Missing or non-numeric input shows a fixed
 * toast message. Unlike the other calculate listeners here, it does not hide the keyboard.
 */
package mwave.mwcalculator_pro;

import static java.lang.Math.sqrt;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;

final class WilkinsonMicrostripNwayCalcListener implements
        View.OnClickListener {
    final wilkinson_microstrip_nway activity;

    // Constructor
    WilkinsonMicrostripNwayCalcListener(wilkinson_microstrip_nway activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DecimalFormat Format = new DecimalFormat("#.####");
        DecimalFormat ExpFormat = new DecimalFormat("#.####E0");
        WilkinsonCalc M = new WilkinsonCalc();
        Context context = activity;
        Toast toast = Toast.makeText(context, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        if (activity.editZ.getText().length() == 0 ||
                activity.editZ.getText().equals(" ") ||
                activity.editN.getText().length() == 0 ||
                activity.editN.getText().equals(" "))
        {
            toast.setText("ZO and/or N are not set.");
            toast.show();
        }

        else {
            try {
                // N is parsed as a double, so a fractional count such as 2.5 is accepted. N = 4
                // with Z0 = 50 gives sqrt(4)·50 = 100 for the lines and 50 for the resistor. A
                // negative N makes sqrt return NaN, which fails both range tests and takes the
                // exponent pattern.
                M.ways = new Double(activity.editN.getText().toString());
                M.z0 = new Double(activity.editZ.getText().toString());
            } catch (NumberFormatException e) {
                toast.setText("ZO and/or N are not set.");
                toast.show();
                return;
            }
            M.lineImpedance1 = sqrt(M.ways) * M.z0;
            M.resistance = M.z0;
        }

        if (M.lineImpedance1 < 1e3 && M.lineImpedance1 > 1e-3 || M.lineImpedance1 == 0) {
            activity.editZ1.setText(String.valueOf(Format.format(M.lineImpedance1)).replace
                    (",",
                            "."));
        } else {
            activity.editZ1.setText(String.valueOf(ExpFormat.format(M.lineImpedance1)).replace
                    ( ",",
                            "."));
        }

        if (M.resistance < 1e3 && M.resistance > 1e-3 || M.resistance==0) {
            activity.editR.setText(String.valueOf(Format.format(M.resistance)).replace(",", "."));
        } else {
            activity.editR.setText(String.valueOf(ExpFormat.format(M.resistance)).replace(",", "."));
        }
    }
}
