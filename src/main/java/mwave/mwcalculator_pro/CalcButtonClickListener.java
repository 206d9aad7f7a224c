/*
 * Converts one entered radio quantity into watts of EIRP and writes every other field of the
 * emc_calc screen from that single value. Each click first refreshes the unit factors stored on
 * the activity from the spinners, then checks the shared inputs, then converts the chosen input to
 * EIRP, then writes back every field except the one typed in. Linear units use a multiplying
 * factor and logarithmic units an additive offset. The scale and flag fields live on the activity,
 * so their values carry over between clicks.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Calculate button of the EMC screen. The checked radio names the input (Pt, Pr, EIRP or E); from
 * it the EIRP is found, and from the EIRP every other field: Pt = EIRP/Gt, ERP = EIRP - 2.15 dB,
 * E = sqrt(30 EIRP)/R, Pr = EIRP Gr (lambda/(4 pi R))^2 and the EIRP density EIRP/BW.
 */
final class CalcButtonClickListener implements View.OnClickListener {
    final emc_calc activity;
    final InputMethodManager inputMethod;
    /**
     * Speed of light as 1/sqrt(mu0*eps0), about 2.998e8 m/s, used to turn frequency into
     * wavelength.
     */
    private final double speedOfLight = 1/Math.sqrt(1.2566370614359173e-06*8.85418782e-12);

    CalcButtonClickListener(emc_calc emcCalc, InputMethodManager inputMgr) {
        activity = emcCalc;
        inputMethod = inputMgr;
    }

    /**
     * A field holding only a single space counts as empty, just like one with no text.
     */
    private static boolean empty(EditText field) {
        return field.getText().length() == 0 || field.getText().toString().equals(" ");
    }

    private static double value(EditText field) {
        return Double.parseDouble(field.getText().toString());
    }

    /**
     * Values strictly between 0.001 and 1000, or exactly zero, get up to four decimals; all others
     * use scientific form, so 0.0005 becomes "5E-4". A comma decimal separator from the locale is
     * replaced by a dot.
     */
    private static String format(double value) {
        if ((value < 1000 && value > .001) || value == 0) {
            return new DecimalFormat("#.####").format(value).replace(",", ".");
        }
        return new DecimalFormat("#.####E0").format(value).replace(",", ".");
    }

    private static String formatDb(double value) {
        return new DecimalFormat("#.####").format(value).replace(",", ".");
    }

    // Factor of the selected label, or old when no label matches.
    private double factor(Spinner spinner, int labels, int factors, double old) {
        // The loop does not stop at the first match, so with duplicate labels the last one wins;
        // with no match the passed-in old value is returned unchanged.
        String[] arrayLabels = activity.getResources().getStringArray(labels);
        String[] arrayFactors = activity.getResources().getStringArray(factors);
        for (int i = 0; i < arrayLabels.length; i++) {
            if (spinner.getSelectedItem().equals(arrayLabels[i])) {
                old = Double.parseDouble(arrayFactors[i]);
            }
        }
        return old;
    }

    // Like the power density screen: the factor list holds the marker 99.0 where the logarithmic
    // units begin, and the labels from there on read the entry after it. Returns true for such a
    // unit.
    private boolean logFactor(Spinner spinner, int labels, int factors, double[] result) {
        String[] arrayLabels = activity.getResources().getStringArray(labels);
        String[] arrayFactors = activity.getResources().getStringArray(factors);
        boolean log = false;
        int index = 0;
        // Before the marker, index equals i; at the marker index jumps to i+1 and then keeps that
        // offset. With the marker at position 2, label 2 reads factor 3 and label 3 reads factor
        // 4.
        for (int i = 0; i < arrayLabels.length; i++) {
            if (Double.parseDouble(arrayFactors[i]) == 99.0) {
                log = true;
                index = i + 1;
            }
            if (spinner.getSelectedItem().equals(arrayLabels[i])) {
                result[0] = Double.parseDouble(arrayFactors[index]);
                return log;
            }
            index++;
        }
        // With no matching label, result[0] keeps what the caller put there.
        return false;
    }

    // A power field in its unit (dBm, dBW or a linear unit with its factor) to watts.
    private static double toWatts(EditText field, Spinner spinner, double scale) {
        // The spinner text is compared with the literal labels "dBm" and "dBW"; any other label is
        // linear and is multiplied by its factor, so 30 dBm gives 10^3/1000 = 1 W.
        if (spinner.getSelectedItem().equals("dBm")) {
            return Math.pow(10, value(field)/10)/1000;
        } else if (spinner.getSelectedItem().equals("dBW")) {
            return Math.pow(10, value(field)/10);
        }
        return value(field)*scale;
    }

    /**
     * Inverse of toWatts, so 1 W shows as 30 in dBm and 0 in dBW. Zero watts makes log10 return
     * negative infinity.
     */
    private static void showWatts(EditText field, Spinner spinner, double scale, double watts) {
        if (spinner.getSelectedItem().equals("dBm")) {
            field.setText(formatDb(10*Math.log10(watts)+30));
        } else if (spinner.getSelectedItem().equals("dBW")) {
            field.setText(formatDb(10*Math.log10(watts)));
        } else {
            field.setText(format(watts/scale));
        }
    }

    @Override
    public final void onClick(View view) {
        // Closes the keyboard before any message appears, even when the click ends early.
        inputMethod.hideSoftInputFromWindow(activity.frequencyInput.getWindowToken(), 0);
        Toast toast = Toast.makeText(activity, activity.fillInText, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Translate units
        double[] result = new double[1];
        // Each scale is handed its previous value, so an unmatched label keeps the factor from the
        // last click.
        activity.scaleB = factor(activity.frequencySpinner, R.array.freq2, R.array.freq2_d, activity.scaleB);
        activity.scaleC = factor(activity.bandwidthSpinner, R.array.freq2, R.array.freq2_d, activity.scaleC);
        activity.scaleD = factor(activity.powerTxSpinner, R.array.unit_dbm_watt2, R.array.unit_dbm_watt2_d, activity.scaleD);
        activity.scaleE = factor(activity.powerRxSpinner, R.array.unit_dbm_watt2, R.array.unit_dbm_watt2_d, activity.scaleE);
        activity.scaleF = factor(activity.eirpSpinner, R.array.unit_dbm_watt2, R.array.unit_dbm_watt2_d, activity.scaleF);
        activity.scaleH = factor(activity.erpSpinner, R.array.unit_dbm_watt2, R.array.unit_dbm_watt2_d, activity.scaleH);
        // The one-element array carries the old factor into logFactor and the new one back out,
        // with the log flag as the return value.
        result[0] = activity.scaleG;
        activity.flagL = logFactor(activity.eirpDensitySpinner, R.array.unit_dbm_watt2_dens, R.array.unit_dbm_watt2_dens_d, result);
        activity.scaleG = result[0];
        result[0] = activity.scaleJ;
        activity.flagK = logFactor(activity.fieldStrengthSpinner, R.array.unit_density_v_dbv, R.array.unit_density_v_dbv_d, result);
        activity.scaleJ = result[0];

        // The first checked radio in this order picks the input; with none checked the click
        // returns without a message.
        EditText input = activity.powerTxRadio.isChecked() ? activity.powerTxInput
                : activity.powerRxRadio.isChecked() ? activity.powerRxInput
                : activity.eirpRadio.isChecked() ? activity.eirpInput
                : activity.fieldStrengthRadio.isChecked() ? activity.fieldStrengthInput : null;
        if (input == null) {
            return;
        }
        // Bandwidth is not required here; it only matters for the density field further down.
        if (empty(activity.frequencyInput) || empty(activity.distanceInput) || empty(activity.gainTxInput) ||
            empty(activity.gainRxInput) || empty(input)) {
            toast.show();
            return;
        }

        // Frequency is scaled to Hz by its unit factor; distance has no unit spinner and is read
        // as metres.
        double frequency = value(activity.frequencyInput)*activity.scaleB;
        double distance = value(activity.distanceInput);           // metres
        // Gains are entered in dB and made linear, so 3 dB becomes about 1.995.
        double gainTx = Math.pow(10, value(activity.gainTxInput)/10);
        double gainRx = Math.pow(10, value(activity.gainRxInput)/10);
        // At 1 GHz this gives about 0.2998 m.
        double wavelength = speedOfLight/frequency;
        // free-space coupling between isotropic antennas, (lambda/(4 pi R))^2
        double coupling = Math.pow(wavelength/(4*Math.PI*distance), 2);

        double eirp;
        // Each branch inverts one formula to get EIRP: Pt times Gt, Pr divided by Gr times the
        // coupling, or EIRP taken as entered.
        if (input == activity.powerTxInput) {
            eirp = toWatts(activity.powerTxInput, activity.powerTxSpinner, activity.scaleD)*gainTx;
        } else if (input == activity.powerRxInput) {
            eirp = toWatts(activity.powerRxInput, activity.powerRxSpinner, activity.scaleE)/(gainRx*coupling);
        } else if (input == activity.eirpInput) {
            eirp = toWatts(activity.eirpInput, activity.eirpSpinner, activity.scaleF);
        } else {
            // A logarithmic field unit is shifted by its offset and made linear with 10^(x/20); a
            // linear unit is multiplied by its factor. Both give V/m.
            double field = activity.flagK ? Math.pow(10, (value(activity.fieldStrengthInput)+activity.scaleJ)/20)
                                          : value(activity.fieldStrengthInput)*activity.scaleJ;
            // Inverts E = sqrt(30 EIRP)/R, so 1 V/m at 10 m gives 100/30, about 3.33 W.
            eirp = field*field*distance*distance/30;
        }

        // The field the user typed into is skipped, so the entered text stays as written instead
        // of being reformatted.
        if (input != activity.powerTxInput) {
            showWatts(activity.powerTxInput, activity.powerTxSpinner, activity.scaleD, eirp/gainTx);
        }
        if (input != activity.eirpInput) {
            showWatts(activity.eirpInput, activity.eirpSpinner, activity.scaleF, eirp);
        }
        if (input != activity.powerRxInput) {
            showWatts(activity.powerRxInput, activity.powerRxSpinner, activity.scaleE, eirp*gainRx*coupling);
        }
        // 10^0.215 is about 1.641, so 1 W EIRP shows as about 0.609 W ERP. This field is always
        // written because it is never an input.
        showWatts(activity.erpInput, activity.erpSpinner, activity.scaleH, eirp/Math.pow(10, 0.215));
        if (input != activity.fieldStrengthInput) {
            // 1 W EIRP at 1 m gives sqrt(30), about 5.477 V/m.
            double field = Math.sqrt(30*eirp)/distance;   // V/m
            if (activity.flagK) {
                // Subtracting scaleJ undoes the offset added when the field was read as input.
                activity.fieldStrengthInput.setText(formatDb(20*Math.log10(field)-activity.scaleJ));
            } else {
                activity.fieldStrengthInput.setText(format(field/activity.scaleJ));
            }
        }
        // The EIRP density needs a bandwidth; without one its field stays empty.
        if (empty(activity.bandwidthInput)) {
            activity.eirpDensityInput.setText("");
        } else {
            // Bandwidth is scaled to Hz, so the density is in W/Hz before conversion to the chosen
            // unit.
            double density = eirp/(value(activity.bandwidthInput)*activity.scaleC);   // W/Hz
            if (activity.flagL) {
                // flagL was set by logFactor above; log units subtract their offset after 10
                // log10, and linear ones divide by their factor.
                activity.eirpDensityInput.setText(formatDb(10*Math.log10(density)-activity.scaleG));
            } else {
                activity.eirpDensityInput.setText(format(density/activity.scaleG));
            }
        }
        // Echoes the raw distance text with a metre suffix, without parsing it.
        activity.distanceLabel.setText(activity.distanceInput.getText().toString()+"m");
    }
}
