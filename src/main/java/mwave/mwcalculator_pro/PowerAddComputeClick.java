package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Reads four amplitude/phase pairs with their units, combines them with PhasorSumCalc and shows
 * the sum in the selected result unit.
 */
final class PowerAddComputeClick implements View.OnClickListener {

    final power_add_calc calculator;

    InputMethodManager im;

    PowerAddComputeClick(power_add_calc calculator) {
        this.calculator = calculator;

        im = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public final void onClick(View v) {
        // "#.###" gives up to three decimals; the E0 pattern is used for values too large or too
        // small to show that way.
        DecimalFormat df = new DecimalFormat("#.###");
        DecimalFormat de = new DecimalFormat("#.###E0");


        PhasorSumCalc phasorSum = new PhasorSumCalc();

        im.hideSoftInputFromWindow(calculator.amplitude1Edit.getWindowToken(), 0);


        // This toast is built but never shown in this method.
        int duration = Toast.LENGTH_LONG;

        CharSequence text = "Hello";

        Toast toast = Toast.makeText(calculator, text, duration);

        toast.setGravity(Gravity.CENTER, 0, 0);

        // Two parallel arrays: the unit names and their scale factors as strings, matched by
        // index.
        String[] dbmArray = calculator.getResources().getStringArray(
                R.array.unit_dbm_watt);

        String[] dBm_array_d = calculator.getResources().getStringArray(
                R.array.unit_dbm_watt_d);

        // A spinner whose selection matches no entry keeps its previous factor.
        for (int i = 0; i < dbmArray.length; i++) {

            if (calculator.unit1Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.unitFactor1 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.unit2Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.unitFactor2 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.unit3Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.unitFactor3 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.unit4Spinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.unitFactor4 = Double.parseDouble(dBm_array_d[i]);

            if (calculator.resultUnitSpinner.getSelectedItem().equals(dbmArray[i]))
                this.calculator.resultUnitFactor = Double.parseDouble(dBm_array_d[i]);
        }

        // Empty amplitude field means that phasor contributes zero. The repeated tests add
        // nothing, and comparing the text to " " never matches an Editable.
        if ((this.calculator.amplitude1Edit.getText().length() != 0) && !(this.calculator.amplitude1Edit.getText().equals(" "))
                && (this.calculator.amplitude1Edit.getText().length() != 0)
                && !(this.calculator.amplitude1Edit.getText().equals(" ")))

        {

            // Non-numeric text makes this constructor throw NumberFormatException.
            Double drawdB = new Double(this.calculator.amplitude1Edit.getText().toString());
            // dB units skip the factor: dBm converts to watts via 10^(x/10)/1000, for example 30
            // dBm gives 1 W, while dBW is 10^(x/10).
            if (calculator.unit1Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude1 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.unit1Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude1 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude1 = (drawdB * calculator.unitFactor1);

            if ((this.calculator.phase1Edit.getText().length() != 0) && !(this.calculator.phase1Edit.getText().equals(" "))
                    && (this.calculator.phase1Edit.getText().length() != 0)
                    && !(this.calculator.phase1Edit.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.phase1Edit.getText().toString());
                phasorSum.phase1 = drawdBPhase;
            } else {
                // A missing phase is taken as 0 degrees and written back so the field shows that
                // value.
                phasorSum.phase1 = 0;
                this.calculator.phase1Edit.setText("0");
            }
        } else {
            phasorSum.phase1 = 0;
            phasorSum.amplitude1 = 0;
        }

        if ((this.calculator.amplitude2Edit.getText().length() != 0) && !(this.calculator.amplitude2Edit.getText().equals(" "))
                && (this.calculator.amplitude2Edit.getText().length() != 0)
                && !(this.calculator.amplitude2Edit.getText().equals(" ")))

        {

            Double drawdB = new Double(this.calculator.amplitude2Edit.getText().toString());
            if (calculator.unit2Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude2 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.unit2Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude2 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude2 = (drawdB * calculator.unitFactor2);

            if ((this.calculator.phase2Edit.getText().length() != 0) && !(this.calculator.phase2Edit.getText().equals(" "))
                    && (this.calculator.phase2Edit.getText().length() != 0)
                    && !(this.calculator.phase2Edit.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.phase2Edit.getText().toString());
                phasorSum.phase2 = drawdBPhase;
            } else {
                phasorSum.phase2 = 0;
                this.calculator.phase2Edit.setText("0");
            }
        } else {
            phasorSum.phase2 = 0;
            phasorSum.amplitude2 = 0;
        }

        if ((this.calculator.amplitude3Edit.getText().length() != 0) && !(this.calculator.amplitude3Edit.getText().equals(" "))
                && (this.calculator.amplitude3Edit.getText().length() != 0)
                && !(this.calculator.amplitude3Edit.getText().equals(" ")))

        {

            Double drawdB = new Double(this.calculator.amplitude3Edit.getText().toString());
            if (calculator.unit3Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude3 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.unit3Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude3 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude3 = (drawdB * calculator.unitFactor3);

            if ((this.calculator.phase3Edit.getText().length() != 0) && !(this.calculator.phase3Edit.getText().equals(" "))
                    && (this.calculator.phase3Edit.getText().length() != 0)
                    && !(this.calculator.phase3Edit.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.phase3Edit.getText().toString());
                phasorSum.phase3 = drawdBPhase;
            } else {
                phasorSum.phase3 = 0;
                this.calculator.phase3Edit.setText("0");
            }
        } else {
            phasorSum.phase3 = 0;
            phasorSum.amplitude3 = 0;
        }

        if ((this.calculator.amplitude4Edit.getText().length() != 0) && !(this.calculator.amplitude4Edit.getText().equals(" "))
                && (this.calculator.amplitude4Edit.getText().length() != 0)
                && !(this.calculator.amplitude4Edit.getText().equals(" ")))

        {

            Double drawdB = new Double(this.calculator.amplitude4Edit.getText().toString());
            if (calculator.unit4Spinner.getSelectedItem().equals("dBm"))
                phasorSum.amplitude4 = Math.pow(10, (drawdB / 10)) / 1000;
            else if (calculator.unit4Spinner.getSelectedItem().equals("dBW"))
                phasorSum.amplitude4 = Math.pow(10, (drawdB / 10));
            else
                phasorSum.amplitude4 = (drawdB * calculator.unitFactor4);

            if ((this.calculator.phase4Edit.getText().length() != 0) && !(this.calculator.phase4Edit.getText().equals(" "))
                    && (this.calculator.phase4Edit.getText().length() != 0)
                    && !(this.calculator.phase4Edit.getText().equals(" ")))

            {

                Double drawdBPhase = new Double(this.calculator.phase4Edit.getText().toString());
                phasorSum.phase4 = drawdBPhase;
            } else {
                phasorSum.phase4 = 0;
                this.calculator.phase4Edit.setText("0");
            }
        } else {
            phasorSum.phase4 = 0;
            phasorSum.amplitude4 = 0;
        }

        phasorSum.combinePhasors();

        // The locale may format with a decimal comma, so commas are swapped for dots.
        calculator.resultPhaseText.setText(df.format(phasorSum.totalPhase).replace(",", "."));

        // dBm shows totalDbmAlt and dBW shows totalDbm; linear units divide by the unit factor.
        if (calculator.resultUnitSpinner.getSelectedItem().equals("dBm"))
            calculator.resultAmplitudeText.setText(df.format(phasorSum.totalDbmAlt).replace(",", "."));
        else if (calculator.resultUnitSpinner.getSelectedItem().equals("dBW"))
            calculator.resultAmplitudeText.setText(df.format(phasorSum.totalDbm).replace(",", "."));
        else if ((Math.abs(phasorSum.totalAmplitude / this.calculator.resultUnitFactor) < 1000)
                && (Math.abs(phasorSum.totalAmplitude / this.calculator.resultUnitFactor) > 0.001)
                || Math.abs(phasorSum.totalAmplitude / this.calculator.resultUnitFactor) == 0)
            calculator.resultAmplitudeText.setText(df.format(phasorSum.totalAmplitude / this.calculator.resultUnitFactor).replace(",", "."));
        else
            calculator.resultAmplitudeText.setText(de.format(phasorSum.totalAmplitude / this.calculator.resultUnitFactor).replace(",", "."));
    }
}
