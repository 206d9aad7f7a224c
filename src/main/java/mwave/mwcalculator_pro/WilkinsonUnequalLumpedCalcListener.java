/*
 * Handles the calculate click for the unequal-split lumped Wilkinson screen. It hides the keyboard
 * and maps six unit spinners to multipliers stored on the activity. It scales Z0 and frequency by
 * their multipliers and passes them, with the power ratio P23, to
 * WilkinsonCalc.calculateUnequalLumped. It then writes back two capacitors, two inductors and the
 * resistor, each divided by its own spinner's multiplier, plus the port ratios P31 and P21.
 * Missing or non-numeric input shows the fill-in toast and leaves every output as it was.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class WilkinsonUnequalLumpedCalcListener implements
        View.OnClickListener {
    final wilkinson_unequal_lumped activity;

    // Constructor
    WilkinsonUnequalLumpedCalcListener(wilkinson_unequal_lumped activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Values between 1e-3 and 1e3, or exactly 0, use the four-decimal pattern and all others
        // the exponent pattern. The two port ratios at the end always use the four-decimal pattern
        // whatever their size.
        DecimalFormat Format = new DecimalFormat("#.####");
        DecimalFormat ExpFormat = new DecimalFormat("#.####E0");

        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.inputZ.getWindowToken(), 0);

        WilkinsonCalc M = new WilkinsonCalc();
        Context context = activity;
        Toast toast = Toast.makeText(context, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Each label array is matched index by index against its _d array of multiplier strings,
        // so the two must share order and length. A spinner whose selection matches no label
        // leaves its coefficient at whatever value the field already holds.
        String arr_unit_ohm[] = activity.getResources().getStringArray(R.array
                .unit_ohm);
        String arr_unit_ohm_d[] = activity.getResources().getStringArray(R.array.unit_ohm_d);
        // The Z spinner sets coefficientU, which scales the Z0 input. The R spinner sets
        // coefficientW, which scales the resistor output.
        for(int unit = 0; unit < arr_unit_ohm.length; unit++) {
            if(activity.spinnerZ.getSelectedItem().equals(arr_unit_ohm[unit]))
                activity.coefficientU = Double.parseDouble(arr_unit_ohm_d[unit]);
            if(activity.spinnerR.getSelectedItem().equals(arr_unit_ohm[unit]))
                activity.coefficientW = Double.parseDouble(arr_unit_ohm_d[unit]);
        }

        String arr_unit_freq[] = activity.getResources().getStringArray(R.array
                .freq2);
        String arr_unit_freq_d[] = activity.getResources().getStringArray(R.array.freq2_d);
        for(int unit = 0; unit < arr_unit_freq.length; unit++) {
            if(activity.spinnerF.getSelectedItem().equals(arr_unit_freq[unit]))
                activity.coefficientV = Double.parseDouble(arr_unit_freq_d[unit]);
        }

        String arr_unit_lnd[] = activity.getResources().getStringArray(R.array
                .unit_ind);
        String arr_unit_lnd_d[] = activity.getResources().getStringArray(R.array.unit_ind_d);
        // The same inductance arrays serve both inductor spinners: L1 sets coefficientY and L2
        // sets coefficientA, so the two outputs can use different units.
        for(int unit = 0; unit < arr_unit_lnd.length; unit++) {
            if(activity.spinnerL1.getSelectedItem().equals(arr_unit_lnd[unit]))
                activity.coefficientY = Double.parseDouble(arr_unit_lnd_d[unit]);
            if(activity.spinnerL2.getSelectedItem().equals(arr_unit_lnd[unit]))
                activity.coefficientA = Double.parseDouble(arr_unit_lnd_d[unit]);
        }

        String arr_unit_cap[] = activity.getResources().getStringArray(R.array
                .unit_cap);
        String arr_unit_cap_d[] = activity.getResources().getStringArray(R.array.unit_cap_d);
        // C1 sets coefficientX and C2 sets coefficientZ from the shared capacitance arrays, so
        // each capacitor output has its own unit.
        for(int unit = 0; unit < arr_unit_cap.length; unit++) {
            if(activity.spinnerC1.getSelectedItem().equals(arr_unit_cap[unit]))
                activity.coefficientX = Double.parseDouble(arr_unit_cap_d[unit]);
            if(activity.spinnerC2.getSelectedItem().equals(arr_unit_cap[unit]))
                activity.coefficientZ = Double.parseDouble(arr_unit_cap_d[unit]);
        }

        // Z0, frequency and the power ratio must all be filled in before anything is parsed.
        if (activity.inputZ.getText().length() == 0 ||
                activity.inputZ.getText().equals(" ") ||
                activity.inputF.getText().length() == 0 ||
                activity.inputF.getText().equals(" ") ||
                activity.inputP23.getText().length() == 0)
        {
            toast.setText(activity.fillInText);
            toast.show();
        }

        else {
            try {
                M.z0 = new Double(activity.inputZ.getText().toString()) * activity.coefficientU;
                M.frequency = new Double(activity.inputF.getText().toString()) * activity.coefficientV;
                // Only Z0 and frequency are scaled; the power ratio is a plain number and is
                // passed exactly as typed.
                M.powerRatio = new Double(activity.inputP23.getText().toString());
            } catch (NumberFormatException e) {
                toast.setText(activity.fillInText);
                toast.show();
                return;
            }
            // Everything below reads fields of M after this call, so it must come after all three
            // inputs are assigned.
            M.calculateUnequalLumped();

            // Example: a capacitance1 of 4.7e-12 with a multiplier of 1e-12 gives 4.7, inside the
            // range, so the field shows 4.7. With a multiplier of 1 it stays 4.7e-12, below 1e-3,
            // and the exponent pattern is used instead.
            if (M.capacitance1 / activity.coefficientX < 1e3 && M.capacitance1 / activity.coefficientX > 1e-3
                    || M.capacitance1 / activity.coefficientX == 0) {
                activity.inputC1.setText(String.valueOf(Format.format(M.capacitance1 /
                        activity.coefficientX)).replace(",", "."));
            } else {
                activity.inputC1.setText(String.valueOf(ExpFormat.format(M
                        .capacitance1 / activity.coefficientX)).replace(",", "."));
            }

            if (M.capacitance2 / activity.coefficientZ < 1e3 && M.capacitance2 / activity.coefficientZ > 1e-3
                    || M.capacitance2 / activity.coefficientZ == 0) {
                activity.inputC2.setText(String.valueOf(Format.format(M.capacitance2 /
                        activity.coefficientZ)).replace(",", "."));
            } else {
                activity.inputC2.setText(String.valueOf(ExpFormat.format(M
                        .capacitance2 / activity.coefficientZ)).replace(",", "."));
            }

            if (M.inductance1 / activity.coefficientY < 1e3 && M.inductance1 / activity.coefficientY > 1e-3
                    || M.inductance1 / activity.coefficientY == 0) {
                activity.inputL1.setText(String.valueOf(Format.format(M.inductance1 /
                        activity.coefficientY)).replace(",", "."));
            } else {
                activity.inputL1.setText(String.valueOf(ExpFormat.format(M
                        .inductance1 / activity.coefficientY)).replace(",", "."));
            }

            if (M.inductance2 / activity.coefficientA < 1e3 && M.inductance2 / activity.coefficientA > 1e-3
                    || M.inductance2 / activity.coefficientA == 0) {
                activity.inputL2.setText(String.valueOf(Format.format(M.inductance2 /
                        activity.coefficientA)).replace(",", "."));
            } else {
                activity.inputL2.setText(String.valueOf(ExpFormat.format(M
                        .inductance2 / activity.coefficientA)).replace(",", "."));
            }

            if (M.resistance / activity.coefficientW < 1e3 && M.resistance / activity.coefficientW > 1e-3
                    || M.resistance / activity.coefficientW == 0) {
                activity.inputR.setText(String.valueOf(Format.format(M.resistance /
                        activity.coefficientW)).replace(",", "."));
            } else {
                activity.inputR.setText(String.valueOf(ExpFormat.format(M.resistance
                        / activity.coefficientW)).replace(",", "."));
            }

            // Replacing commas with dots keeps the decimal point a dot when the default locale
            // formats numbers with a decimal comma.
            activity.inputP31.setText(String.valueOf(Format.format(M.p31)).replace(",", "."));
            activity.inputP21.setText(String.valueOf(Format.format(M.p21)).replace(",", "."));
        }
    }
}
