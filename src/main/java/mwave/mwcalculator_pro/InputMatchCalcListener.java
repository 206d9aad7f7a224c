/*
 * Click handler for the peak-1 input match screen. It reads three numbers from rlInput, xlInput
 * and zsInput, derives a value H and an angle G in degrees, and writes them to ztInput and ltInput
 * with at most three decimals. Empty or unparsable inputs show the activity's fill-in message in a
 * centred toast instead. Intermediate values are kept in the activity's spareValue fields, so they
 * stay readable after the click.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.content.Context;

final class InputMatchCalcListener implements OnClickListener {
    final doherty3_pa_peak1_input_match activity;

    InputMatchCalcListener(doherty3_pa_peak1_input_match activity) {
        super();
        this.activity = activity;
        this.inputMethodManager = ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    InputMethodManager inputMethodManager;

    @Override
    public final void onClick(View view) {
        DecimalFormat decimal_format = new DecimalFormat("#.###");
        DecimalFormat decimal_format2 = new DecimalFormat("#.###E0");
        // Hides the soft keyboard before the result or the toast appears.
        this.inputMethodManager.hideSoftInputFromWindow(this.activity.zsInput.getWindowToken(), 0);
        Toast toast = Toast.makeText(this.activity, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // An empty field stops the calculation and shows the fill-in toast.
        if(this.activity.rlInput.getText().length() == 0 || ((this.activity.rlInput.getText().equals(" ")) || (this.activity.xlInput.getText().length() == 0)) || ((this.activity.xlInput.getText().equals(" ")) || (this.activity.zsInput.getText().length() == 0) || (this.activity.zsInput.getText().equals(" ")))) {
            toast.setText(this.activity.fillInText);
            toast.show();
        }
        else {
            try {
                this.activity.spareValueE = Double.valueOf(this.activity.rlInput.getText().toString()).doubleValue();
                // The reactance input is used negated, so F = -xlInput.
                this.activity.spareValueF = -1 * Double.valueOf(this.activity.xlInput.getText().toString()).doubleValue();
                this.activity.spareValueD = Double.valueOf(this.activity.zsInput.getText().toString()).doubleValue();
            } catch (NumberFormatException e) {
                toast.setText(this.activity.fillInText);
                toast.show();
                return;
            }
            // H = sqrt(D·(E − F²/(D−E))). For example, E=25, F=10, D=50 gives 100/25=4, then
            // 50·21=1050, so H≈32.404. A negative radicand gives NaN.
            this.activity.spareValueH = Math.sqrt(this.activity.spareValueD * (this.activity.spareValueE - this.activity.spareValueF * this.activity.spareValueF / (this.activity.spareValueD - this.activity.spareValueE)));
            // Continuing the example: atan(32.404·25/(50·10)) = atan(1.620) ≈ 58.3 degrees.
            this.activity.spareValueG = Math.atan(this.activity.spareValueH * (this.activity.spareValueD - this.activity.spareValueE) / (this.activity.spareValueD * this.activity.spareValueF)) * 180 / Math.PI;
            // atan returns values between −90 and 90 degrees, and adding 180 to negative ones
            // keeps G between 0 and 180.
            if(this.activity.spareValueG < 0) {
                this.activity.spareValueG = this.activity.spareValueG + 180;
            }
            // DecimalFormat uses the locale's decimal separator, so a comma is swapped for a
            // point.
            this.activity.ztInput.setText(decimal_format.format(this.activity.spareValueH).replace(",", "."));
            this.activity.ltInput.setText(decimal_format.format(this.activity.spareValueG).replace(",", "."));
        }
    }
}
