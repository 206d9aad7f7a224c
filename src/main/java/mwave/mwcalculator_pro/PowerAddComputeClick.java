/*
 * Handles the compute button of a four-source power adder. It reads each source's power and phase
 * from the activity's fields and converts the power to watts using that source's unit spinner. A
 * new PhasorSumCalc adds the four as phasors, and the total phase and power are written in the
 * unit chosen for the total. Unit factors come from two parallel string-array resources. A field
 * that does not parse as a number stops the click with a toast.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class PowerAddComputeClick implements View.OnClickListener {

    final power_add_calc calculator;

    InputMethodManager im;

    PowerAddComputeClick(power_add_calc calculator) {
        this.calculator = calculator;

        // Fetched once, when the listener is built, and reused on every click.
        im = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public final void onClick(View v) {
        // df prints at most three decimals, so 2.5 stays 2.5 and 1/3 becomes 0.333. de prints in
        // scientific form with an E exponent.
        DecimalFormat df = new DecimalFormat("#.###");
        DecimalFormat de = new DecimalFormat("#.###E0");


        // A fresh instance per click starts every amplitude and phase at 0, and combinePhasors
        // converts its phases only once.
        PhasorSumCalc phasorSum = new PhasorSumCalc();

        im.hideSoftInputFromWindow(calculator.p1Input.getWindowToken(), 0);


        // This toast is shown when a field holds text that is not a number.
        int duration = Toast.LENGTH_LONG;

        // The placeholder text is replaced by setText before this toast is ever shown.
        CharSequence text = "Hello";

        Toast toast = Toast.makeText(calculator, text, duration);

        toast.setGravity(Gravity.CENTER, 0, 0);

        // dbmArray holds unit names that are compared with each spinner's selection. dBm_array_d
        // holds, at the same index, that unit's factor as a numeric string.
        String[] dbmArray = calculator.getResources().getStringArray(
                R.array.unit_dbm_watt);

        String[] dBm_array_d = calculator.getResources().getStringArray(
                R.array.unit_dbm_watt_d);

        // Stores in P1 to P4 and Ptotal the factor whose name matches each spinner's selection. A
        // selection with no match keeps the previous value.
        for (int i = 0; i < dbmArray.length; i++) {

            if (calculator.p1Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.P1 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.p2Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.P2 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.p3Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.P3 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.p4Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.P4 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.pTotalSpinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.Ptotal = Double.parseDouble(dBm_array_d[i]);
        }

        try {
        // A non-empty power field is parsed and converted; otherwise the amplitude and phase stay
        // 0 and this source adds nothing. new Double throws NumberFormatException for non-numeric
        // text, and the catch below turns that into the toast.
        if ((this.calculator.p1Input.getText().length() != 0) && !(this.calculator.p1Input.getText().equals(" "))
                && (this.calculator.p1Input.getText().length() != 0)
                && !(this.calculator.p1Input.getText().equals(" ")))

        {

            Double drawdB = new Double(this.calculator.p1Input.getText().toString());
            // 30 dBm gives 10^3/1000 = 1 W, and 30 dBW gives 1000 W. Any other unit is linear and
            // is multiplied by the factor chosen in the loop above.
            if (calculator.p1Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude1 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.p1Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude1 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude1 = (drawdB * calculator.P1);

            // A power without a phase is taken as phase 0, and "0" is written back so the field
            // shows the value used.
            if ((this.calculator.ph1Input.getText().length() != 0) && !(this.calculator.ph1Input.getText().equals(" "))
                    && (this.calculator.ph1Input.getText().length() != 0)
                    && !(this.calculator.ph1Input.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.ph1Input.getText().toString());
                phasorSum.phase1 = drawdBPhase;
            } else {
                phasorSum.phase1 = 0;
                this.calculator.ph1Input.setText("0");
            }
        } else {
            phasorSum.phase1 = 0;
            phasorSum.amplitude1 = 0;
        }

        // Source 2 follows the same rules with p2Input, ph2Input, p2Spinner and P2.
        if ((this.calculator.p2Input.getText().length() != 0) && !(this.calculator.p2Input.getText().equals(" "))
                && (this.calculator.p2Input.getText().length() != 0)
                && !(this.calculator.p2Input.getText().equals(" ")))

        {

            Double drawdB = new Double(this.calculator.p2Input.getText().toString());
            if (calculator.p2Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude2 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.p2Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude2 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude2 = (drawdB * calculator.P2);

            if ((this.calculator.ph2Input.getText().length() != 0) && !(this.calculator.ph2Input.getText().equals(" "))
                    && (this.calculator.ph2Input.getText().length() != 0)
                    && !(this.calculator.ph2Input.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.ph2Input.getText().toString());
                phasorSum.phase2 = drawdBPhase;
            } else {
                phasorSum.phase2 = 0;
                this.calculator.ph2Input.setText("0");
            }
        } else {
            phasorSum.phase2 = 0;
            phasorSum.amplitude2 = 0;
        }

        // Source 3 follows the same rules with its own fields and P3.
        if ((this.calculator.p3Input.getText().length() != 0) && !(this.calculator.p3Input.getText().equals(" "))
                && (this.calculator.p3Input.getText().length() != 0)
                && !(this.calculator.p3Input.getText().equals(" ")))

        {

            Double drawdB = new Double(this.calculator.p3Input.getText().toString());
            if (calculator.p3Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude3 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.p3Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude3 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude3 = (drawdB * calculator.P3);

            if ((this.calculator.ph3Input.getText().length() != 0) && !(this.calculator.ph3Input.getText().equals(" "))
                    && (this.calculator.ph3Input.getText().length() != 0)
                    && !(this.calculator.ph3Input.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.ph3Input.getText().toString());
                phasorSum.phase3 = drawdBPhase;
            } else {
                phasorSum.phase3 = 0;
                this.calculator.ph3Input.setText("0");
            }
        } else {
            phasorSum.phase3 = 0;
            phasorSum.amplitude3 = 0;
        }

        // Source 4 follows the same rules with its own fields and P4.
        if ((this.calculator.p4Input.getText().length() != 0) && !(this.calculator.p4Input.getText().equals(" "))
                && (this.calculator.p4Input.getText().length() != 0)
                && !(this.calculator.p4Input.getText().equals(" ")))

        {

            Double drawdB = new Double(this.calculator.p4Input.getText().toString());
            if (calculator.p4Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude4 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.p4Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude4 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude4 = (drawdB * calculator.P4);

            if ((this.calculator.ph4Input.getText().length() != 0) && !(this.calculator.ph4Input.getText().equals(" "))
                    && (this.calculator.ph4Input.getText().length() != 0)
                    && !(this.calculator.ph4Input.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.ph4Input.getText().toString());
                phasorSum.phase4 = drawdBPhase;
            } else {
                phasorSum.phase4 = 0;
                this.calculator.ph4Input.setText("0");
            }
        } else {
            phasorSum.phase4 = 0;
            phasorSum.amplitude4 = 0;
        }

        } catch (NumberFormatException e) {
            // Parsing stops at the first bad field and the partly filled PhasorSumCalc is dropped.
            // No output field changes, although a phase field already reset to "0" keeps that
            // text.
            toast.setText("Invalid input");
            toast.show();
            return;
        }

        // Must run after all four sources are set, because it fills the totals read below.
        phasorSum.combinePhasors();

        // replace turns a locale decimal comma into a point, so 12,5 becomes 12.5.
        calculator.phTotalInput.setText(df.format(phasorSum.totalPhase).replace(",", "."));

        // dBm shows totalDbmAlt and dBW shows totalDbm. Any other unit divides the total watts by
        // that unit's factor. The quotient uses df when its magnitude lies strictly between 0.001
        // and 1000, or is exactly 0, so 2.5 prints as 2.5. Otherwise it uses de, so 0.0005 or 5000
        // are printed with an exponent.
        if (calculator.pTotalSpinner.getSelectedItem().equals("dBm"))
            calculator.pTotalInput.setText(df.format(phasorSum.totalDbmAlt).replace(",", "."));
        else if (calculator.pTotalSpinner.getSelectedItem().equals("dBW"))
            calculator.pTotalInput.setText(df.format(phasorSum.totalDbm).replace(",", "."));
        else if ((Math.abs(phasorSum.totalAmplitude / this.calculator.Ptotal) < 1000)
                && (Math.abs(phasorSum.totalAmplitude / this.calculator.Ptotal) > 0.001)
                || Math.abs(phasorSum.totalAmplitude / this.calculator.Ptotal) == 0)
            calculator.pTotalInput.setText(df.format(phasorSum.totalAmplitude / this.calculator.Ptotal).replace(",", "."));
        else
            calculator.pTotalInput.setText(de.format(phasorSum.totalAmplitude / this.calculator.Ptotal).replace(",", "."));
    }
}
