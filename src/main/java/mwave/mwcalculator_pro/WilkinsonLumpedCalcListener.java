/*
 * Handles the calculate click for the lumped Wilkinson screen. It hides the keyboard and turns
 * each unit spinner's selection into a multiplier stored on the activity. It scales the Z0 and
 * frequency inputs into a WilkinsonCalc and runs calculateLumped. It then writes capacitance,
 * inductance and resistance back, each divided by its unit multiplier. Missing or unparsable input
 * shows the activity's fill-in text in a centered toast and leaves the outputs untouched. The
 * multipliers live on the activity, so a spinner whose label matches no entry keeps the value from
 * an earlier click.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class WilkinsonLumpedCalcListener implements
        View.OnClickListener {
    /**
     * Looked up once in the constructor and reused on every click to hide the soft keyboard.
     */
    InputMethodManager inputMethodManager;
    final wilkinson_lumped activity;

    // Constructor
    WilkinsonLumpedCalcListener(wilkinson_lumped activity){
        this.activity = activity;
        inputMethodManager = (InputMethodManager) activity.getSystemService
                (Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {
        // Values between 1e-3 and 1e3, or exactly 0, use the plain four-decimal pattern; anything
        // else, including negatives and NaN, falls through to the exponent pattern. For example
        // 2000 fails the < 1e3 test and is shown with the exponent pattern.
        DecimalFormat Format = new DecimalFormat("#.####");
        DecimalFormat ExpFormat = new DecimalFormat("#.####E0");
        inputMethodManager.hideSoftInputFromWindow(activity.editZ.getWindowToken(), 0);
        WilkinsonCalc Q = new WilkinsonCalc();
        Context context = activity;
        // The placeholder text is always replaced by setText before show is called, so it never
        // appears.
        Toast toast = Toast.makeText(context, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Each label array is read in parallel with its _d array: the index where the spinner's
        // selected label matches gives the multiplier parsed from the _d entry, so both arrays
        // must share order and length.
        String arr_unit_ohm[] = activity.getResources().getStringArray(R.array
                .unit_ohm);
        String arr_unit_ohm_d[] = activity.getResources().getStringArray(R.array.unit_ohm_d);
        for(int unit = 0; unit < arr_unit_ohm.length; unit++) {
            if(activity.spinnerZ.getSelectedItem().equals(arr_unit_ohm[unit]))
                activity.valueN = Double.parseDouble(arr_unit_ohm_d[unit]);
            if(activity.spinnerR.getSelectedItem().equals(arr_unit_ohm[unit]))
                activity.valueP = Double.parseDouble(arr_unit_ohm_d[unit]);
        }

        String arr_unit_freq[] = activity.getResources().getStringArray(R.array
                .freq2);
        String arr_unit_freq_d[] = activity.getResources().getStringArray(R.array.freq2_d);
        for(int unit = 0; unit < arr_unit_freq.length; unit++) {
            if(activity.spinnerF.getSelectedItem().equals(arr_unit_freq[unit]))
                activity.valueO = Double.parseDouble(arr_unit_freq_d[unit]);
        }

        String arr_unit_lnd[] = activity.getResources().getStringArray(R.array
                .unit_ind);
        String arr_unit_lnd_d[] = activity.getResources().getStringArray(R.array.unit_ind_d);
        for(int unit = 0; unit < arr_unit_lnd.length; unit++) {
            if(activity.spinnerL.getSelectedItem().equals(arr_unit_lnd[unit]))
                activity.valueR = Double.parseDouble(arr_unit_lnd_d[unit]);
        }

        String arr_unit_cap[] = activity.getResources().getStringArray(R.array
                .unit_cap);
        String arr_unit_cap_d[] = activity.getResources().getStringArray(R.array.unit_cap_d);
        for(int unit = 0; unit < arr_unit_cap.length; unit++) {
            if(activity.spinnerC.getSelectedItem().equals(arr_unit_cap[unit]))
                activity.valueQ = Double.parseDouble(arr_unit_cap_d[unit]);
        }

        // Empty or whitespace-only input shows the fill-in message. Non-numeric text is caught
        // when it is parsed and shows the same message.
        if (activity.editZ.getText().length() == 0 ||
                activity.editZ.getText().toString().trim().length() == 0 ||
                activity.editF.getText().length() == 0 ||
                activity.editF.getText().toString().trim().length() == 0)
        {
            toast.setText(activity.fillInText);
            toast.show();
        }
        else {
            try {
                // The typed value is multiplied by the unit multiplier, so an entry of 2 with a
                // multiplier of 1e9 reaches WilkinsonCalc as 2e9.
                Q.z0 = new Double(activity.editZ.getText().toString()) * activity.valueN;
                Q.frequency = new Double(activity.editF.getText().toString()) * activity.valueO;
            } catch (NumberFormatException e) {
                toast.setText(activity.fillInText);
                toast.show();
                return;
            }
            Q.calculateLumped();

            // Dividing by the capacitor spinner's multiplier converts the result back into the
            // chosen unit before the range test picks a pattern; replace turns a locale decimal
            // comma into a dot.
            if (Q.capacitance / activity.valueQ < 1e3 && Q.capacitance / activity.valueQ > 1e-3
                    || Q.capacitance / activity.valueQ == 0) {
                activity.editC.setText(String.valueOf(Format.format(Q.capacitance /
                        activity.valueQ)).replace(",", "."));
            } else {
                activity.editC.setText(String.valueOf(ExpFormat.format(Q.capacitance /
                        activity.valueQ)).replace(",", "."));
            }

            if (Q.inductance / activity.valueR < 1e3 && Q.inductance / activity.valueR > 1e-3
                    || Q.inductance/ activity.valueR == 0) {
                activity.editL.setText(String.valueOf(Format.format(Q.inductance /
                        activity.valueR)).replace(",", "."));
            } else {
                activity.editL.setText(String.valueOf(ExpFormat.format(Q.inductance /
                        activity.valueR)).replace(",", "."));
            }

            if (Q.resistance / activity.valueP < 1e3 && Q.resistance / activity.valueP > 1e-3
                    || Q.resistance / activity.valueP == 0) {
                activity.editR.setText(String.valueOf(Format.format(Q.resistance /
                        activity.valueP)).replace(",", "."));
            } else {
                activity.editR.setText(String.valueOf(ExpFormat.format(Q.resistance /
                        activity.valueP)).replace(",", "."));
            }
        }
    }
}
