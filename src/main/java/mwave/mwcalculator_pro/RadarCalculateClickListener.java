/*
 * Solves the radar equation for whichever of range, transmit power or SNR is checked as the
 * unknown. A click first refreshes the seven unit factors stored on the radar_equation_calc
 * activity from its spinners. It then validates every field and parses it into a fresh
 * RadarLinkCalculator, converting to base units on the way in. After the matching solve call,
 * results are converted back through the same factors and written to the activity's fields, along
 * with received power, path loss and maximum unambiguous range. The factors live on the activity
 * between clicks, so a spinner label that is not found in its array keeps the previous factor.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Calculate button of the radar equation screen: reads the unit spinners into the activity's
 * factors, checks the inputs of the checked mode (R, Pt or SNR), runs RadarLinkCalculator and
 * writes the results back into the fields.
 */
final class RadarCalculateClickListener implements OnClickListener {
    final radar_equation_calc activity;
    /**
     * Looked up once in the constructor and used to close the soft keyboard before each
     * calculation.
     */
    InputMethodManager inputMethod;

    RadarCalculateClickListener(radar_equation_calc radarActivity) {
        activity = radarActivity;
        inputMethod = (InputMethodManager)activity.getSystemService(activity.INPUT_METHOD_SERVICE);
    }

    /**
     * A field counts as missing when it is empty or holds exactly one space; any other non-numeric
     * text gets past this check and is caught later by the NumberFormatException handler.
     */
    private static boolean empty(android.widget.EditText field) {
        return field.getText().length() == 0 || field.getText().toString().equals(" ");
    }

    /**
     * Values strictly between 0.001 and 1000, and exactly 0, get up to four decimals, e.g.
     * 12.34567 gives "12.3457". Everything else, including every negative value, uses scientific
     * notation, e.g. 0.0005 gives "5E-4". The comma replacement keeps a dot as the decimal mark in
     * locales that use a comma.
     */
    private static String format(double value) {
        DecimalFormat defaultFormat = new DecimalFormat("#.####");
        DecimalFormat scientificFormat = new DecimalFormat("#.####E0");
        if ((value < 1000 && value > .001) || value == 0) {
            return defaultFormat.format(value).replace(",", ".");
        }
        return scientificFormat.format(value).replace(",", ".");
    }

    /**
     * Finds the spinner's selected label in the labels array and parses the entry at the same
     * index of the factors array, so both arrays must be in the same order and factors must be at
     * least as long as labels. If no label matches, old is returned unchanged; if a label appears
     * twice, the last match wins.
     */
    private static double factor(radar_equation_calc activity, android.widget.Spinner spinner, int labels, int factors, double old) {
        String [] arrayLabels = activity.getResources().getStringArray(labels);
        String [] arrayFactors = activity.getResources().getStringArray(factors);
        for (int i=0; i<arrayLabels.length; i++) {
            if (spinner.getSelectedItem().equals(arrayLabels[i])) {
                old = Double.parseDouble(arrayFactors[i]);
            }
        }
        return old;
    }

    @Override
    public void onClick(View view) {
        final RadarLinkCalculator calc = new RadarLinkCalculator();

        // The keyboard is hidden before any validation, so it also closes when the inputs are
        // rejected.
        inputMethod.hideSoftInputFromWindow(activity.frequencyField.getWindowToken(), 0);
        // The toast is built once and shown only on the two failure paths, for missing fields or
        // unparsable numbers.
        Toast toast = Toast.makeText(activity, activity.fillInText, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Translate units
        activity.scaleL = factor(activity, activity.frequencyUnitSpinner, R.array.freq, R.array.freq_d, activity.scaleL);
        activity.scaleM = factor(activity, activity.rangeUnitSpinner, R.array.unit_m_mile, R.array.unit_m_mile_d, activity.scaleM);
        activity.scaleN = factor(activity, activity.rcsUnitSpinner, R.array.unit_opp, R.array.unit_opp_d, activity.scaleN);
        activity.offsetO = factor(activity, activity.ptUnitSpinner, R.array.unit_dbm_watt, R.array.unit_dbm_watt_d, activity.offsetO);
        activity.offsetP = factor(activity, activity.prUnitSpinner, R.array.unit_dbm_watt2, R.array.unit_dbm_watt2_d, activity.offsetP);
        // Pulse width and PRT read the same unit arrays but keep separate factors, because each
        // has its own spinner.
        activity.scaleQ = factor(activity, activity.pulseWidthUnitSpinner, R.array.unit_pulse, R.array.unit_pulse_d, activity.scaleQ);
        activity.scaleR = factor(activity, activity.prtUnitSpinner, R.array.unit_pulse, R.array.unit_pulse_d, activity.scaleR);

        boolean rangeMode = activity.rangeRadio.isChecked();
        boolean ptMode = activity.ptRadio.isChecked();
        boolean snrMode = activity.snrRadio.isChecked();
        // If no mode radio is checked, the click returns without a message, but the unit factors
        // updated above stay stored on the activity.
        if (!rangeMode && !ptMode && !snrMode) {
            return;
        }
        // The unknown of the checked mode is not required; every other input is.
        if (empty(activity.frequencyField) || empty(activity.gtField) || empty(activity.grField) || empty(activity.rcsField) ||
            empty(activity.tempField) || empty(activity.lossField) || empty(activity.pulseWidthField) || empty(activity.prtField) ||
            empty(activity.nfField) || (!rangeMode && empty(activity.rangeField)) || (!ptMode && empty(activity.ptField)) ||
            (!snrMode && empty(activity.snrField))) {
            toast.show();
            return;
        }

        // Every parse sits inside this one try, so a single bad field aborts the whole calculation
        // before anything is solved or written back.
        try {
        calc.resistance = Double.parseDouble(activity.frequencyField.getText().toString())*activity.scaleL; // frequency
        calc.txGainDb = Double.parseDouble(activity.gtField.getText().toString());
        calc.rxGainDb = Double.parseDouble(activity.grField.getText().toString());
        calc.area = Double.parseDouble(activity.rcsField.getText().toString())*activity.scaleN;             // RCS
        calc.lossDb = Double.parseDouble(activity.lossField.getText().toString());
        calc.bandwidth = Double.parseDouble(activity.pulseWidthField.getText().toString())*activity.scaleQ; // pulse width
        calc.upperLimit = Double.parseDouble(activity.prtField.getText().toString())*activity.scaleR;       // PRT
        calc.noiseFigureDb = Double.parseDouble(activity.nfField.getText().toString());
        calc.temperature = Double.parseDouble(activity.tempField.getText().toString());

        // Converts the temperature to kelvin: 25 °C becomes 298.15 K, and 32 °F becomes (32 +
        // 459.67) * 5/9 = 273.15 K. Any other label is taken as kelvin already.
        if (activity.tempUnitSpinner.getSelectedItem().equals("°C")) {
            calc.temperature = calc.temperature + 273.15;
        } else if (activity.tempUnitSpinner.getSelectedItem().equals("°F")) {
            calc.temperature = ((calc.temperature+459.67)*(double)5/9);
        }
        // A noise temperature in K becomes a noise figure in dB.
        if (activity.noiseFigureUnitSpinner.getSelectedItem().equals("K")) {
            // With activity.noiseTemperature at 290, an input of 290 K gives 10*log10(1 + 1) ≈
            // 3.01 dB.
            calc.noiseFigureDb = 10*Math.log10(1+calc.noiseFigureDb/activity.noiseTemperature);
        }
        // Only the known quantities are read; the unknown's field may be empty and is overwritten
        // after solving.
        if (!rangeMode) {
            calc.range = Double.parseDouble(activity.rangeField.getText().toString())*activity.scaleM;
        }
        if (!snrMode) {
            calc.snr = Double.parseDouble(activity.snrField.getText().toString());
        }
        if (!ptMode) {
            double pt = Double.parseDouble(activity.ptField.getText().toString());
            if (activity.ptUnitSpinner.getSelectedItem().equals("dBm")) {
                // dBm is converted to watts, e.g. 30 dBm gives 10^3 / 1000 = 1 W.
                calc.transmitPower = Math.pow(10, pt/10)/1000;
            } else if (activity.ptUnitSpinner.getSelectedItem().equals("dBW")) {
                // dBW is converted to watts, e.g. 0 dBW gives 1 W.
                calc.transmitPower = Math.pow(10, pt/10);
            } else {
                // Linear power units are scaled by the factor taken from the Pt spinner's arrays.
                calc.transmitPower = pt*activity.offsetO;
            }
        }
        } catch (NumberFormatException e) {
            toast.show();
            return;
        }

        if (rangeMode) {
            calc.solveRange();
            // The solved range is in base units, so it is divided by the range factor to show it
            // in the unit the user selected.
            activity.rangeField.setText(format(calc.range/activity.scaleM));
        } else if (ptMode) {
            calc.solveTransmitPower();
            // The result is written back in the unit picked on the Pt spinner: the dBm or dBW
            // value the calculator produced, or the linear watt value divided by the same factor
            // that was used on input.
            if (activity.ptUnitSpinner.getSelectedItem().equals("dBm")) {
                activity.ptField.setText(format(calc.transmitPowerDbm));
            } else if (activity.ptUnitSpinner.getSelectedItem().equals("dBW")) {
                activity.ptField.setText(format(calc.transmitPowerDb));
            } else {
                activity.ptField.setText(format(calc.transmitPower/activity.offsetO));
            }
        } else {
            calc.solveSnr();
            // The SNR is always shown with up to four decimals and never switches to scientific
            // notation, unlike the fields written through format.
            activity.snrField.setText(new DecimalFormat("#.####").format(calc.snr).replace(",", "."));
        }

        // The received power follows the Pr spinner the same way Pt does: dB results are written
        // directly, and linear results are divided by offsetP.
        if (activity.prUnitSpinner.getSelectedItem().equals("dBm")) {
            activity.prField.setText(new DecimalFormat("#.####").format(calc.receivedPowerDbm).replace(",", "."));
        } else if (activity.prUnitSpinner.getSelectedItem().equals("dBW")) {
            activity.prField.setText(new DecimalFormat("#.####").format(calc.receivedPowerDb).replace(",", "."));
        } else {
            activity.prField.setText(format(calc.receivedPower/activity.offsetP));
        }
        activity.attField.setText(new DecimalFormat("#.####").format(calc.pathLossDb).replace(",", "."));
        // Maximum unambiguous range (PRT - pulse width)*c/2, in the range unit.
        activity.rangeMaxField.setText(format(calc.impedanceDelta/activity.scaleM));
        // The unit label is set from the range spinner so that the maximum unambiguous range reads
        // in the same unit as the range field.
        activity.rangeMaxUnitLabel.setText(activity.rangeUnitSpinner.getSelectedItem().toString());
    }
}
