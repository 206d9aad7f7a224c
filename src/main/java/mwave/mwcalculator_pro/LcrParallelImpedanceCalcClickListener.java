/*
 * Runs the LCR calculation when its button is tapped. It hides the keyboard and turns the unit
 * spinners into multipliers stored on calc. Then, for the radio button that is checked
 * (capacitance, inductance, impedance or resistance), it parses the other inputs into a fresh
 * ParsedValues and asks that object to solve for the missing quantity. It writes the results back
 * into calc's text fields in the chosen units. Any input or multiplier that fails to parse as a
 * number ends the click with the fill-in toast. State passes through calc: its scale fields, its
 * values object and its text fields.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

/**
 * The constructor asks calc for the input-method service, so calc has to be able to answer
 * getSystemService when this listener is created.
 */
final class LcrParallelImpedanceCalcClickListener implements View.OnClickListener {
    /**
     * Fetched once in the constructor and reused on every click to hide the soft keyboard.
     */
    InputMethodManager inputMethods;
    /**
     * The screen whose spinners, radio buttons and text fields are read and written; it also
     * carries the unit multipliers and the ParsedValues object that each click replaces.
     */
    final lcr_parallel_impedance_calc calc;

    LcrParallelImpedanceCalcClickListener(lcr_parallel_impedance_calc activity)
    {
        calc = activity;
        inputMethods = ((InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    public final void onClick(View view)
    {
        // Plain format with up to four decimals, used when a shown value lies strictly between
        // 0.001 and 100000 or is exactly 0.
        DecimalFormat decimalFormat = new DecimalFormat("#.####");
        // Scientific fallback with up to three fraction digits in the mantissa, used for every
        // value outside that window, including negative values wherever the window test has no
        // Math.abs.
        DecimalFormat scientificFormat = new DecimalFormat("#.###E0");
        // A new ParsedValues on each click, so no computed field from an earlier click carries
        // over; the unit multipliers live on calc and keep their last values.
        calc.values = new ParsedValues();
        // Hides the keyboard before anything is parsed or written, using the impedance field's
        // window token.
        this.inputMethods.hideSoftInputFromWindow(calc.impedanceEdit.getWindowToken(), 0);
        // Created once with text that is always replaced by setText before any show, so this one
        // toast carries every warning and error of the click.
        Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The try covers the unit lookup as well as the input parsing, so a multiplier string that
        // does not parse ends the click with the same fill-in toast as a bad input.
        try {

        // Resolve the multiplier of each selected unit
        calc.unitLabels = calc.getResources().getStringArray(R.array.unit_ohm);
        // Labels and multipliers are paired by index: the label at position i in unit_ohm has its
        // multiplier at position i in unit_ohm_d.
        calc.unitValues = calc.getResources().getStringArray(R.array.unit_ohm_d);

        // The one ohm unit list serves both the impedance and the resistance spinners; if a
        // selected item matches no label, that multiplier keeps the value it already had.
        for (int i = 0; i < calc.unitLabels.length; i++)
        {
            // The impedance unit's multiplier is stored in capacitanceScale, and every later
            // scaling of Z into or out of impedanceEdit multiplies or divides by that field.
            if (calc.impedanceUnitSpinner.getSelectedItem().equals(calc.unitLabels[i]))
                calc.capacitanceScale = Double.parseDouble(calc.unitValues[i]);
            // R's multiplier goes to resistanceScale, which is used when resistanceEdit is parsed
            // and when R is written back in resistance mode.
            if (calc.resistanceUnitSpinner.getSelectedItem().equals(calc.unitLabels[i]))
                calc.resistanceScale = Double.parseDouble(calc.unitValues[i]);
        }

        calc.unitLabels = calc.getResources().getStringArray(R.array.unit_cap);
        calc.unitValues = calc.getResources().getStringArray(R.array.unit_cap_d);

        // The capacitance spinner's multiplier lands in impedanceScale, which scales C whenever it
        // is read from or written to capacitanceEdit.
        for (int j = 0; j < calc.unitLabels.length; j++) {
            if (calc.capacitanceUnitSpinner.getSelectedItem().equals(calc.unitLabels[j])) {
                calc.impedanceScale = Double.parseDouble(calc.unitValues[j]);
            }
        }

        calc.unitLabels = calc.getResources().getStringArray(R.array.unit_ind);
        calc.unitValues = calc.getResources().getStringArray(R.array.unit_ind_d);

        // The inductance spinner's multiplier is kept in qualityScale, and within this method it
        // scales only L; Q itself is handled without a multiplier.
        for (int k = 0; k < calc.unitLabels.length; k++) {
            if (calc.inductanceUnitSpinner.getSelectedItem().equals(calc.unitLabels[k])) {
                calc.qualityScale = Double.parseDouble(calc.unitValues[k]);
            }
        }

        calc.unitLabels = calc.getResources().getStringArray(R.array.freq2);
        calc.unitValues = calc.getResources().getStringArray(R.array.freq2_d);

        // The frequency spinner's multiplier goes to inductanceScale, which multiplies the entered
        // frequency in every mode.
        for (int m = 0; m < calc.unitLabels.length; m++) {
            if (calc.frequencySpinner.getSelectedItem().equals(calc.unitLabels[m])) {
                calc.inductanceScale = Double.parseDouble(calc.unitValues[m]);
            }
        }

        // Capacitance mode: C is solved from Z, R, L and f. The four mode blocks are separate ifs
        // rather than an else chain, so each checked radio button runs its own block in turn.
        if (calc.capacitanceRadio.isChecked())
        {
            // If any of the four required inputs is empty, this mode stops with the fill-in toast;
            // nothing is parsed, computed or written.
            if ((calc.impedanceEdit.getText().length() == 0) || (calc.impedanceEdit.getText().equals(" ")) || (calc.resistanceEdit.getText().length() == 0) || (calc.resistanceEdit.getText().equals(" ")) || (calc.inductanceEdit.getText().length() == 0) || (calc.inductanceEdit.getText().equals(" ")) || (calc.frequencyEdit.getText().length() == 0) || (calc.frequencyEdit.getText().equals(" ")))
            {
                toast.setText(calc.fillInText);
                toast.show();
            }
            else
            {
                // The literal "∞" and "-∞" are accepted for Z and R, since Double parsing would
                // not read them. Any other text that does not parse is reported with the fill-in
                // toast.
                if (calc.impedanceEdit.getText().toString().equals("∞")) {
                    calc.values.impedance = Double.POSITIVE_INFINITY;
                }
                else {
                    if (calc.impedanceEdit.getText().toString().equals("-∞"))
                        calc.values.impedance = Double.NEGATIVE_INFINITY;
                    else
                    {
                        // The entered number times the impedance unit multiplier gives Z in base
                        // units; for instance, 2 with a multiplier of 1000 becomes 2000.
                        Double impedanceInput = new Double(calc.impedanceEdit.getText().toString());
                        calc.values.impedance = (impedanceInput.doubleValue() * calc.capacitanceScale);
                    }
                }

                if (calc.resistanceEdit.getText().toString().equals("∞")) {
                    calc.values.resistance = Double.POSITIVE_INFINITY;
                }
                else {
                    if (calc.resistanceEdit.getText().toString().equals("-∞"))
                        calc.values.resistance = Double.NEGATIVE_INFINITY;
                    else
                    {
                        Double resistanceInput = new Double(calc.resistanceEdit.getText().toString());
                        // R is scaled by its own multiplier, so Z and R can be entered in
                        // different ohm units and still be compared below in base units.
                        calc.values.resistance = (resistanceInput.doubleValue() * calc.resistanceScale);
                    }
                }

                // L and f have no infinity literal; their text has to parse as a plain number.
                Double inductanceInput = new Double(calc.inductanceEdit.getText().toString());
                calc.values.inductance = (inductanceInput.doubleValue() * calc.qualityScale);

                Double frequencyInput = new Double(calc.frequencyEdit.getText().toString());
                calc.values.frequency = (frequencyInput.doubleValue() * calc.inductanceScale);
                // Z above R is clamped to R. For example, Z = 60 and R = 50 in the same unit sets
                // Z to 50. An infinite R never triggers this, while Z = ∞ with a finite R is
                // clamped to that R.
                if (calc.values.impedance > calc.values.resistance) {
                    toast.setText("Z cannot be higher than R. Setting Z to the value of R");
                    toast.show();
                    calc.values.impedance = calc.values.resistance;
                    // The clamped Z is written back in the user's impedance unit. With the window
                    // test, 50 shows as "50", while a quotient of 0.0004 falls outside and is
                    // shown as "4E-4".
                    if (((calc.values.impedance / calc.capacitanceScale < 100000.0D) && (calc.values.impedance / calc.capacitanceScale > 0.001D)) || (calc.values.impedance / calc.capacitanceScale == 0.0D)) {
                        // Turning a decimal comma into a dot keeps the written text readable by
                        // the Double parsing on the next click, whatever decimal separator the
                        // locale's format produced.
                        calc.impedanceEdit.setText(decimalFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                    } else {
                        calc.impedanceEdit.setText(scientificFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                    }
                }
                // Solves for C from the inputs just stored; the capacitance, resonantFrequency,
                // quality, bandwidth and parallel and series R and X read below all come from
                // calc.values after this call.
                calc.values.computeCapacitance();
                // refreshResults runs after solving and before any output is written; the output
                // multipliers such as resonantFreqScale and bandwidthScale are read from calc and
                // are not set anywhere in this method.
                calc.refreshResults();
                // C is shown in the capacitance unit by dividing by impedanceScale, the multiplier
                // found for that spinner.
                if (((calc.values.capacitance / calc.impedanceScale < 100000.0D) && (calc.values.capacitance / calc.impedanceScale > 0.001D)) || (calc.values.capacitance / calc.impedanceScale == 0.0D)) {
                    calc.capacitanceEdit.setText(decimalFormat.format(calc.values.capacitance / calc.impedanceScale).replace(",", "."));
                } else {
                    calc.capacitanceEdit.setText(scientificFormat.format(calc.values.capacitance / calc.impedanceScale).replace(",", "."));
                }
                // The resonant frequency uses its own output multiplier, separate from
                // inductanceScale, which applies to the entered frequency.
                if (((calc.values.resonantFrequency / calc.resonantFreqScale < 100000.0D) && (calc.values.resonantFrequency / calc.resonantFreqScale > 0.001D)) || (calc.values.resonantFrequency / calc.resonantFreqScale == 0.0D)) {
                    calc.resonantFreqEdit.setText(decimalFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                } else {
                    calc.resonantFreqEdit.setText(scientificFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                }
                // Q is dimensionless, so it is formatted without any unit division.
                if (((calc.values.quality < 100000.0D) && (calc.values.quality > 0.001D)) || (calc.values.quality == 0.0D)) {
                    calc.qualityEdit.setText(decimalFormat.format(calc.values.quality).replace(",", "."));
                } else {
                    calc.qualityEdit.setText(scientificFormat.format(calc.values.quality).replace(",", "."));
                }
                // Bandwidth is shown in its own output unit through bandwidthScale.
                if (((calc.values.bandwidth / calc.bandwidthScale < 100000.0D) && (calc.values.bandwidth / calc.bandwidthScale > 0.001D)) || (calc.values.bandwidth / calc.bandwidthScale == 0.0D)) {
                    calc.bandwidthEdit.setText(decimalFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                } else {
                    calc.bandwidthEdit.setText(scientificFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                }

                // These four outputs test Math.abs of the quotient, so a negative value whose size
                // is inside the window keeps the plain format; for example, -12.5 shows as
                // "-12.5".
                if (((Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) < 100000.0D) && (Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) > 0.001D)) || (calc.values.parallelResistance / calc.parallelResistanceScale == 0.0D)) {
                    calc.resistanceParallelEdit.setText(decimalFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceParallelEdit.setText(scientificFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) < 100000.0D) && (Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) > 0.001D)) || (calc.values.parallelReactance / calc.parallelReactanceScale == 0.0D)) {
                    calc.reactanceParallelEdit.setText(decimalFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceParallelEdit.setText(scientificFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) < 100000.0D) && (Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) > 0.001D)) || (calc.values.seriesResistance / calc.seriesResistanceScale == 0.0D)) {
                    calc.resistanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) < 100000.0D) && (Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) > 0.001D)) || (calc.values.seriesReactance / calc.seriesReactanceScale == 0.0D)) {
                    calc.reactanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                }
            }
        }
        // Inductance mode mirrors capacitance mode with the roles of L and C swapped: C is now an
        // input and L the solved value.
        if (calc.inductanceRadio.isChecked())
        {
            // capacitanceEdit takes the place of inductanceEdit among the required fields.
            if ((calc.impedanceEdit.getText().length() == 0) || (calc.impedanceEdit.getText().equals(" ")) || (calc.resistanceEdit.getText().length() == 0) || (calc.resistanceEdit.getText().equals(" ")) || (calc.capacitanceEdit.getText().length() == 0) || (calc.capacitanceEdit.getText().equals(" ")) || (calc.frequencyEdit.getText().length() == 0) || (calc.frequencyEdit.getText().equals(" ")))
            {
                toast.setText(calc.fillInText);
                toast.show();
            }
            else
            {
                // Z and R accept the same infinity literals as in capacitance mode.
                if (calc.impedanceEdit.getText().toString().equals("∞")) {
                    calc.values.impedance = Double.POSITIVE_INFINITY;
                }
                else {
                    if (calc.impedanceEdit.getText().toString().equals("-∞"))
                        calc.values.impedance = Double.NEGATIVE_INFINITY;
                    else
                    {
                        Double impedanceInput = new Double(calc.impedanceEdit.getText().toString());
                        calc.values.impedance = (impedanceInput.doubleValue() * calc.capacitanceScale);
                    }
                }

                if (calc.resistanceEdit.getText().toString().equals("∞")) {
                    calc.values.resistance = Double.POSITIVE_INFINITY;
                }
                else {
                    if (calc.resistanceEdit.getText().toString().equals("-∞"))
                        calc.values.resistance = Double.NEGATIVE_INFINITY;
                    else
                    {
                        Double resistanceInput = new Double(calc.resistanceEdit.getText().toString());
                        calc.values.resistance = (resistanceInput.doubleValue() * calc.resistanceScale);
                    }
                }

                Double capacitanceInput = new Double(calc.capacitanceEdit.getText().toString());
                // C is scaled by impedanceScale, the multiplier found for the capacitance spinner.
                calc.values.capacitance = (capacitanceInput.doubleValue() * calc.impedanceScale);

                Double frequencyInput = new Double(calc.frequencyEdit.getText().toString());
                calc.values.frequency = (frequencyInput.doubleValue() * calc.inductanceScale);
                // The same clamp as in capacitance mode, applied before solving so that
                // computeInductance sees a Z no larger than R.
                if (calc.values.impedance > calc.values.resistance) {
                    toast.setText("Z cannot be higher than R. Setting Z to the value of R");
                    toast.show();
                    calc.values.impedance = calc.values.resistance;
                    if (((calc.values.impedance / calc.capacitanceScale < 100000.0D) && (calc.values.impedance / calc.capacitanceScale > 0.001D)) || (calc.values.impedance / calc.capacitanceScale == 0.0D)) {
                        calc.impedanceEdit.setText(decimalFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                    } else {
                        calc.impedanceEdit.setText(scientificFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                    }
                }
                // Solves for L from the stored inputs; the same set of derived outputs is then
                // written as in capacitance mode, with L in place of C.
                calc.values.computeInductance();
                calc.refreshResults();
                // L goes back out in the inductance unit, divided by qualityScale.
                if (((calc.values.inductance / calc.qualityScale < 100000.0D) && (calc.values.inductance / calc.qualityScale > 0.001D)) || (calc.values.inductance / calc.qualityScale == 0.0D)) {
                    calc.inductanceEdit.setText(decimalFormat.format(calc.values.inductance / calc.qualityScale).replace(",", "."));
                } else {
                    calc.inductanceEdit.setText(scientificFormat.format(calc.values.inductance / calc.qualityScale).replace(",", "."));
                }
                if (((calc.values.resonantFrequency / calc.resonantFreqScale < 100000.0D) && (calc.values.resonantFrequency / calc.resonantFreqScale > 0.001D)) || (calc.values.resonantFrequency / calc.resonantFreqScale == 0.0D)) {
                    calc.resonantFreqEdit.setText(decimalFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                } else {
                    calc.resonantFreqEdit.setText(scientificFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                }
                if (((calc.values.quality < 100000.0D) && (calc.values.quality > 0.001D)) || (calc.values.quality == 0.0D)) {
                    calc.qualityEdit.setText(decimalFormat.format(calc.values.quality).replace(",", "."));
                } else {
                    calc.qualityEdit.setText(scientificFormat.format(calc.values.quality).replace(",", "."));
                }
                if (((calc.values.bandwidth / calc.bandwidthScale < 100000.0D) && (calc.values.bandwidth / calc.bandwidthScale > 0.001D)) || (calc.values.bandwidth / calc.bandwidthScale == 0.0D)) {
                    calc.bandwidthEdit.setText(decimalFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                } else {
                    calc.bandwidthEdit.setText(scientificFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) < 100000.0D) && (Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) > 0.001D)) || (calc.values.parallelResistance / calc.parallelResistanceScale == 0.0D)) {
                    calc.resistanceParallelEdit.setText(decimalFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceParallelEdit.setText(scientificFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) < 100000.0D) && (Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) > 0.001D)) || (calc.values.parallelReactance / calc.parallelReactanceScale == 0.0D)) {
                    calc.reactanceParallelEdit.setText(decimalFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceParallelEdit.setText(scientificFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) < 100000.0D) && (Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) > 0.001D)) || (calc.values.seriesResistance / calc.seriesResistanceScale == 0.0D)) {
                    calc.resistanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) < 100000.0D) && (Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) > 0.001D)) || (calc.values.seriesReactance / calc.seriesReactanceScale == 0.0D)) {
                    calc.reactanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                }
            }
        }
        // Impedance mode: Z is the unknown, so impedanceEdit is neither required nor parsed, and
        // there is no Z-above-R clamp.
        if (calc.impedanceRadio.isChecked())
        {
            // R, L, C and f must all be non-empty here.
            if ((calc.capacitanceEdit.getText().length() == 0) || (calc.capacitanceEdit.getText().equals(" ")) || (calc.resistanceEdit.getText().length() == 0) || (calc.resistanceEdit.getText().equals(" ")) || (calc.inductanceEdit.getText().length() == 0) || (calc.inductanceEdit.getText().equals(" ")) || (calc.frequencyEdit.getText().length() == 0) || (calc.frequencyEdit.getText().equals(" ")))
            {
                toast.setText(calc.fillInText);
                toast.show();
            }
            else
            {
                // Only R keeps the infinity literals in this mode; L, C and f must parse as
                // numbers.
                if (calc.resistanceEdit.getText().toString().equals("∞")) {
                    calc.values.resistance = Double.POSITIVE_INFINITY;
                }
                else {
                    if (calc.resistanceEdit.getText().toString().equals("-∞"))
                        calc.values.resistance = Double.NEGATIVE_INFINITY;
                    else
                    {
                        Double resistanceInput = new Double(calc.resistanceEdit.getText().toString());
                        calc.values.resistance = (resistanceInput.doubleValue() * calc.resistanceScale);
                    }
                }

                Double inductanceInput = new Double(calc.inductanceEdit.getText().toString());
                calc.values.inductance = (inductanceInput.doubleValue() * calc.qualityScale);

                Double capacitanceInput = new Double(calc.capacitanceEdit.getText().toString());
                calc.values.capacitance = (capacitanceInput.doubleValue() * calc.impedanceScale);

                Double frequencyInput = new Double(calc.frequencyEdit.getText().toString());
                calc.values.frequency = (frequencyInput.doubleValue() * calc.inductanceScale);

                // Solves for Z from R, L, C and f.
                calc.values.computeImpedance();
                calc.refreshResults();
                // The computed Z is written in the impedance unit through capacitanceScale; an
                // infinite Z falls outside the window and goes through the scientific format.
                if (((calc.values.impedance / calc.capacitanceScale < 100000.0D) && (calc.values.impedance / calc.capacitanceScale > 0.001D)) || (calc.values.impedance / calc.capacitanceScale == 0.0D)) {
                    calc.impedanceEdit.setText(decimalFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                } else {
                    calc.impedanceEdit.setText(scientificFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                }
                if (((calc.values.resonantFrequency / calc.resonantFreqScale < 100000.0D) && (calc.values.resonantFrequency / calc.resonantFreqScale > 0.001D)) || (calc.values.resonantFrequency / calc.resonantFreqScale == 0.0D)) {
                    calc.resonantFreqEdit.setText(decimalFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                } else {
                    calc.resonantFreqEdit.setText(scientificFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                }
                if (((calc.values.quality < 100000.0D) && (calc.values.quality > 0.001D)) || (calc.values.quality == 0.0D)) {
                    calc.qualityEdit.setText(decimalFormat.format(calc.values.quality).replace(",", "."));
                } else {
                    calc.qualityEdit.setText(scientificFormat.format(calc.values.quality).replace(",", "."));
                }
                if (((calc.values.bandwidth / calc.bandwidthScale < 100000.0D) && (calc.values.bandwidth / calc.bandwidthScale > 0.001D)) || (calc.values.bandwidth / calc.bandwidthScale == 0.0D)) {
                    calc.bandwidthEdit.setText(decimalFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                } else {
                    calc.bandwidthEdit.setText(scientificFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) < 100000.0D) && (Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) > 0.001D)) || (calc.values.parallelResistance / calc.parallelResistanceScale == 0.0D)) {
                    calc.resistanceParallelEdit.setText(decimalFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceParallelEdit.setText(scientificFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) < 100000.0D) && (Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) > 0.001D)) || (calc.values.parallelReactance / calc.parallelReactanceScale == 0.0D)) {
                    calc.reactanceParallelEdit.setText(decimalFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceParallelEdit.setText(scientificFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) < 100000.0D) && (Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) > 0.001D)) || (calc.values.seriesResistance / calc.seriesResistanceScale == 0.0D)) {
                    calc.resistanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) < 100000.0D) && (Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) > 0.001D)) || (calc.values.seriesReactance / calc.seriesReactanceScale == 0.0D)) {
                    calc.reactanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                }
            }
        }

        // Resistance mode: R is solved from f, Q, L and C, so neither impedanceEdit nor
        // resistanceEdit is read, and both are rewritten with results.
        if (calc.resistanceRadio.isChecked())
        {
            // Q replaces Z and R among the required fields.
            if ((calc.frequencyEdit.getText().length() == 0) || (calc.frequencyEdit.getText().equals(" ")) || (calc.qualityEdit.getText().length() == 0) || (calc.qualityEdit.getText().equals(" ")) || (calc.inductanceEdit.getText().length() == 0) || (calc.inductanceEdit.getText().equals(" ")) || (calc.capacitanceEdit.getText().length() == 0) || (calc.capacitanceEdit.getText().equals(" ")))
            {
                toast.setText(calc.fillInText);
                toast.show();
            }
            else
            {
                // Q accepts only the positive literal "∞"; "-∞" is not recognized here and makes
                // the parse below fail.
                if (calc.qualityEdit.getText().toString().equals("∞")) {
                    calc.values.quality = Double.POSITIVE_INFINITY;
                } else {
                    // Q is taken as entered, with no unit multiplier.
                    calc.values.quality = new Double(calc.qualityEdit.getText().toString()).doubleValue();
                }
                Double inductanceInput = new Double(calc.inductanceEdit.getText().toString());
                calc.values.inductance = (inductanceInput.doubleValue() * calc.qualityScale);

                Double capacitanceInput = new Double(calc.capacitanceEdit.getText().toString());
                calc.values.capacitance = (capacitanceInput.doubleValue() * calc.impedanceScale);

                Double frequencyInput = new Double(calc.frequencyEdit.getText().toString());
                calc.values.frequency = (frequencyInput.doubleValue() * calc.inductanceScale);

                // Solves for R, after which Z, resonant frequency, bandwidth and the parallel and
                // series results are written; qualityEdit is left as the user typed it, since Q is
                // an input here.
                calc.values.computeResistance();
                calc.refreshResults();
                if (((calc.values.impedance / calc.capacitanceScale < 100000.0D) && (calc.values.impedance / calc.capacitanceScale > 0.001D)) || (calc.values.impedance / calc.capacitanceScale == 0.0D)) {
                    calc.impedanceEdit.setText(decimalFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                } else {
                    calc.impedanceEdit.setText(scientificFormat.format(calc.values.impedance / calc.capacitanceScale).replace(",", "."));
                }
                if (((calc.values.resonantFrequency / calc.resonantFreqScale < 100000.0D) && (calc.values.resonantFrequency / calc.resonantFreqScale > 0.001D)) || (calc.values.resonantFrequency / calc.resonantFreqScale == 0.0D)) {
                    calc.resonantFreqEdit.setText(decimalFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                } else {
                    calc.resonantFreqEdit.setText(scientificFormat.format(calc.values.resonantFrequency / calc.resonantFreqScale).replace(",", "."));
                }
                if (((calc.values.bandwidth / calc.bandwidthScale < 100000.0D) && (calc.values.bandwidth / calc.bandwidthScale > 0.001D)) || (calc.values.bandwidth / calc.bandwidthScale == 0.0D)) {
                    calc.bandwidthEdit.setText(decimalFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                } else {
                    calc.bandwidthEdit.setText(scientificFormat.format(calc.values.bandwidth / calc.bandwidthScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) < 100000.0D) && (Math.abs(calc.values.parallelResistance / calc.parallelResistanceScale) > 0.001D)) || (calc.values.parallelResistance / calc.parallelResistanceScale == 0.0D)) {
                    calc.resistanceParallelEdit.setText(decimalFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceParallelEdit.setText(scientificFormat.format(calc.values.parallelResistance / calc.parallelResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) < 100000.0D) && (Math.abs(calc.values.parallelReactance / calc.parallelReactanceScale) > 0.001D)) || (calc.values.parallelReactance / calc.parallelReactanceScale == 0.0D)) {
                    calc.reactanceParallelEdit.setText(decimalFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceParallelEdit.setText(scientificFormat.format(calc.values.parallelReactance / calc.parallelReactanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) < 100000.0D) && (Math.abs(calc.values.seriesResistance / calc.seriesResistanceScale) > 0.001D)) || (calc.values.seriesResistance / calc.seriesResistanceScale == 0.0D)) {
                    calc.resistanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                } else {
                    calc.resistanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesResistance / calc.seriesResistanceScale).replace(",", "."));
                }
                if (((Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) < 100000.0D) && (Math.abs(calc.values.seriesReactance / calc.seriesReactanceScale) > 0.001D)) || (calc.values.seriesReactance / calc.seriesReactanceScale == 0.0D)) {
                    calc.reactanceSeriesEdit.setText(decimalFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                } else {
                    calc.reactanceSeriesEdit.setText(scientificFormat.format(calc.values.seriesReactance / calc.seriesReactanceScale).replace(",", "."));
                }
                // R is written last, in the resistance unit. Its window test has no Math.abs, so a
                // negative R always takes the scientific format.
                if (((calc.values.resistance / calc.resistanceScale < 100000.0D) && (calc.values.resistance / calc.resistanceScale > 0.001D)) || (calc.values.resistance / calc.resistanceScale == 0.0D)) {
                    calc.resistanceEdit.setText(decimalFormat.format(calc.values.resistance / calc.resistanceScale).replace(",", "."));
                } else {
                    calc.resistanceEdit.setText(scientificFormat.format(calc.values.resistance / calc.resistanceScale).replace(",", "."));
                }
            }
        }
        } catch (NumberFormatException e) {
            // Reached from any failing number parse, whether in the unit lookup or in a mode.
            // Values parsed before the failure stay in the fresh calc.values. Each mode block
            // parses all its inputs before writing, so that mode's text fields are left unchanged.
            toast.setText(calc.fillInText);
            toast.show();
        }
    }
}
