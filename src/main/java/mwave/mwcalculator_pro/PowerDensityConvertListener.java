/*
 * Converts one field-strength quantity entered on the power_density_calc screen into the others.
 * On each click it first resolves every unit spinner to a number: it matches the selected label in
 * a resource name array and reads the parallel value array, storing the factors and
 * logarithmic-unit flags on the activity. The checked radio button then picks the input. That text
 * is scaled to base units and loaded into a new WaveCalculator with frequency and gain, and the
 * matching from...() or refresh() call is made. The remaining fields are overwritten with the
 * results in their selected units.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

/**
 * Holds only the activity and a keyboard service; every unit factor, flag and field it uses lives
 * on the activity, so the values from one click stay on the screen's object.
 */
final class PowerDensityConvertListener implements View.OnClickListener {
    final power_density_calc activity;
    InputMethodManager inputManager;

    PowerDensityConvertListener(power_density_calc activity) {
        this.activity = activity;
        // Fetched once here and reused on every click to hide the keyboard.
        inputManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View view) {
        // df5 prints up to five decimals with trailing zeros dropped, so 1.234567 becomes
        // "1.23457"; df2 prints scientific notation. Both use the default locale's symbols, which
        // is why every result later has commas replaced by dots.
        DecimalFormat df5=new DecimalFormat("#.#####");
        DecimalFormat df2=new DecimalFormat("#.###E0");
        // Any view in the window supplies the token, so editWattm closes the keyboard whichever
        // field was being edited.
        inputManager.hideSoftInputFromWindow(activity.editWattm.getWindowToken(), 0);

        // A new calculator per click means no input or result carries over from an earlier
        // conversion.
        WaveCalculator waveCalc = new WaveCalculator();

        // The initial text is always replaced by fillInText before show() is called, and the toast
        // is centred on screen.
        Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Walks the frequency unit labels and takes the parallel numeric entry as factorD. There
        // is no break, so a repeated label resolves to its last occurrence. If nothing matches,
        // factorD keeps whatever value the activity already had.
        String[] factorsF = activity.getResources().getStringArray(R.array.freq2);
        String[] offsetsF = activity.getResources().getStringArray(R.array.freq2_d);
        for (int i = 0; i < factorsF.length; i++) {
            if (activity.spinnerF.getSelectedItem().equals(factorsF[i])) {
                activity.factorD = Double.parseDouble(offsetsF[i]);
            }
        }
        // Same lookup for the wavelength unit. This pair has no marker, so wavelength is only ever
        // shown as a linear value divided by factorE.
        String[] factorslambda = activity.getResources().getStringArray(R.array.unit_m2);
        String[] offsetslambda = activity.getResources().getStringArray(R.array.unit_m2_d);
        for (int i = 0; i < factorslambda.length; i++) {
            if (activity.spinnerLambda.getSelectedItem().equals(factorslambda[i])) {
                activity.factorE = Double.parseDouble(offsetslambda[i]);
            }
        }
        // A 99.0 entry marks where the logarithmic (additive) units begin
        String[] factorsWatt = activity.getResources().getStringArray(R.array.unit_watt_dbm);
        String[] offsetsWatt = activity.getResources().getStringArray(R.array.unit_watt_dbm_d);
        // index and the flag are reset because the loops below reuse the same activity fields.
        // Once the 99.0 entry is passed, index runs one ahead of i, so the value array holds one
        // more entry than the name array. With names {A, B, C} and values {1, 99, 5, 7}: A reads
        // 1, B passes the marker and reads 5, C reads 7. Because the loop breaks on the match,
        // flagM ends true only when the selected label sits at or after the marker.
        activity.flagM = false;
        activity.index = 0;
        for (int i = 0; i < factorsWatt.length; i++) {
            if (Double.parseDouble(offsetsWatt[i]) == 99.0) {
                activity.flagM = true;
                activity.index = i + 1;
            }
            // If no label matches, the loop runs to the end: factorF keeps its earlier value and
            // flagM only tells whether the array has a marker.
            if (activity.spinnerWatt.getSelectedItem().equals(factorsWatt[i])) {
                activity.factorF = Double.parseDouble(offsetsWatt[activity.index]);
                break;
            }
            activity.index++;
        }
        String[] factorsV = activity.getResources().getStringArray(R.array.unit_dbm);
        String[] offsetsV = activity.getResources().getStringArray(R.array.unit_dbm_d);
        for (int i = 0; i < factorsV.length; i++) {
            if (activity.spinnerA.getSelectedItem().equals(factorsV[i])) {
                activity.offsetG = Double.parseDouble(offsetsV[i]);
            }
        }
        // Electric field unit: sets factorH and flagN with the same marker rule as the power
        // lookup.
        String[] factorsV2 = activity.getResources().getStringArray(R.array.unit_density_v_dbv);
        String[] offsetsV2 = activity.getResources().getStringArray(R.array.unit_density_v_dbv_d);
        activity.flagN = false;
        activity.index = 0;
        for (int i = 0; i < factorsV2.length; i++) {
            if (Double.parseDouble(offsetsV2[i]) == 99.0) {
                activity.flagN = true;
                activity.index = i + 1;
            }
            if (activity.spinnerV.getSelectedItem().equals(factorsV2[i])) {
                activity.factorH = Double.parseDouble(offsetsV2[activity.index]);
                break;
            }
            activity.index++;
        }
        // Magnetic field unit from spinnerA: sets factorJ and flagO.
        String[] factorsA3 = activity.getResources().getStringArray(R.array.unit_density_a_dba);
        String[] offsetsA3 = activity.getResources().getStringArray(R.array.unit_density_a_dba_d);
        activity.flagO = false;
        activity.index = 0;
        for (int i = 0; i < factorsA3.length; i++) {
            if (Double.parseDouble(offsetsA3[i]) == 99.0) {
                activity.flagO = true;
                activity.index = i + 1;
            }
            if (activity.spinnerA.getSelectedItem().equals(factorsA3[i])) {
                activity.factorJ = Double.parseDouble(offsetsA3[activity.index]);
                break;
            }
            activity.index++;
        }
        // Magnetic flux density unit: sets factorK and flagP.
        String[] factorsB3 = activity.getResources().getStringArray(R.array.unit_B);
        String[] offsetsB3 = activity.getResources().getStringArray(R.array.unit_B_d);
        activity.flagP = false;
        activity.index = 0;
        for (int i = 0; i < factorsB3.length; i++) {
            if (Double.parseDouble(offsetsB3[i]) == 99.0) {
                activity.flagP = true;
                activity.index = i + 1;
            }
            if (activity.spinnerB.getSelectedItem().equals(factorsB3[i])) {
                activity.factorK = Double.parseDouble(offsetsB3[activity.index]);
                break;
            }
            activity.index++;
        }
        // Power density unit: sets factorI and flagL. All these lookups must finish before the
        // branches below, since each branch reads every factor and flag.
        String[] factors2Watt_m = activity.getResources().getStringArray(R.array.unit2_density_watt_dbm);
        String[] offsets2Watt_m = activity.getResources().getStringArray(R.array.unit2_density_watt_dbm_d);
        activity.flagL = false;
        activity.index = 0;
        for (int i = 0; i < factors2Watt_m.length; i++) {
            if (Double.parseDouble(offsets2Watt_m[i]) == 99.0) {
                activity.flagL = true;
                activity.index = i + 1;
            }
            if (activity.spinnerWattm.getSelectedItem().equals(factors2Watt_m[i])) {
                activity.factorI = Double.parseDouble(offsets2Watt_m[activity.index]);
                break;
            }
            activity.index++;
        }
        // Power density as input. This branch and the four below are separate if statements, each
        // guarded by its own radio button. Each writes every result field except its own input,
        // frequency and gain.
        if (activity.radioWattm.isChecked()) {
            // Input, frequency and gain must all be non-empty; otherwise the toast shows
            // fillInText and no field changes. Text that is not a number makes new Double throw
            // NumberFormatException, which is not caught here.
            if (activity.editWattm.getText().length() == 0 || activity.editWattm.getText().toString().equals(" ") || activity.editF.getText().length() == 0 || activity.editF.getText().toString().equals(" ") || activity.editG.getText().length() == 0 || activity.editG.getText().toString().equals(" ")) {
                toast.setText(this.activity.fillInText);
                toast.show();
            } else {
                // Frequency is multiplied by factorD into the calculator's unit; gain is passed
                // through unscaled.
                waveCalc.frequency = new Double(activity.editF.getText().toString()).doubleValue() * activity.factorD;
                waveCalc.gainDb = new Double(activity.editG.getText().toString()).doubleValue();
                // For a logarithmic density unit, factorI is an offset: the entry plus the offset
                // goes to fromDensityDbm, so with an offset of 30 an entry of 10 is passed on as
                // 40. A linear entry is multiplied by factorI and refresh() is called instead.
                if (activity.flagL) {
                    waveCalc.densityDbm = new Double(activity.editWattm.getText().toString()).doubleValue() + activity.factorI;
                    waveCalc.fromDensityDbm();
                } else {
                    waveCalc.density = new Double(activity.editWattm.getText().toString()).doubleValue() * activity.factorI;
                    waveCalc.refresh();
                }
                // Logarithmic units are shown as the calculator's dB value minus the unit offset.
                // Linear values are divided by the unit factor and printed with df5 when strictly
                // between 0.001 and 1000 or exactly 0, otherwise with df2. A negative result
                // therefore takes the df2 path. The same three-way rule repeats for every output
                // field below.
                if (activity.flagN) {
                    activity.editV.setText(df5.format(waveCalc.electricFieldDb - activity.factorH).replace(",", "."));
                } else if (waveCalc.electricField / activity.factorH < 1000.0 && waveCalc.electricField / activity.factorH > 0.001 || waveCalc.electricField / activity.factorH == 0.0) {
                    activity.editV.setText(df5.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                } else {
                    activity.editV.setText(df2.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                }

                if (activity.flagP) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensityDb - activity.factorK).replace(",", "."));
                } else if (waveCalc.magneticFluxDensity / activity.factorK < 1000.0 && waveCalc.magneticFluxDensity / activity.factorK > 0.001 || waveCalc.magneticFluxDensity / activity.factorK == 0.0) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                } else {
                    activity.editB.setText(df2.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                }
                if (activity.flagO) {
                    activity.editA.setText(df5.format(waveCalc.magneticFieldDb - activity.factorJ).replace(",", "."));
                } else if (waveCalc.magneticField / activity.factorJ < 1000.0 && waveCalc.magneticField / activity.factorJ > 0.001 || waveCalc.magneticField / activity.factorJ == 0.0) {
                    activity.editA.setText(df5.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                } else {
                    activity.editA.setText(df2.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                }
                // Received power follows the same rule, with factorF and receivedPowerDbm.
                if (activity.flagM) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPowerDbm - activity.factorF).replace(",", "."));
                } else if (waveCalc.receivedPower / activity.factorF < 1000.0 && waveCalc.receivedPower / activity.factorF > 0.001 || waveCalc.receivedPower / activity.factorF == 0.0) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                } else {
                    activity.editWatt.setText(df2.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                }
                // Wavelength has no logarithmic form, so only the linear range check applies.
                if (waveCalc.wavelength / activity.factorE < 1000.0 && waveCalc.wavelength / activity.factorE > 0.001 || waveCalc.wavelength / activity.factorE == 0.0) {
                    activity.editLambda.setText(df5.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                } else {
                    activity.editLambda.setText(df2.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                }
            }
        }
        // Electric field as input; frequency and gain are read exactly as in the density branch.
        if (activity.radioV.isChecked()) {
            // Same non-empty check, here for editV, frequency and gain.
            if (activity.editV.getText().length() == 0 || activity.editV.getText().equals(" ") || activity.editF.getText().length() == 0 || activity.editF.getText().equals(" ") || activity.editG.getText().length() == 0 || activity.editG.getText().equals(" ")) {
                toast.setText(this.activity.fillInText);
                toast.show();
            } else {
                waveCalc.frequency = new Double(activity.editF.getText().toString()).doubleValue() * activity.factorD;
                waveCalc.gainDb = new Double(activity.editG.getText().toString()).doubleValue();
                // A dB entry gets factorH added and goes to fromElectricFieldDb; a linear entry is
                // scaled by factorH for fromElectricField.
                if (activity.flagN) {
                    waveCalc.electricFieldDb = new Double(activity.editV.getText().toString()).doubleValue() + activity.factorH;
                    waveCalc.fromElectricFieldDb();
                } else {
                    waveCalc.electricField = new Double(activity.editV.getText().toString()).doubleValue() * activity.factorH;
                    waveCalc.fromElectricField();
                }
                // Outputs use the display rule described for the density branch and cover every
                // result field except editV.
                if (activity.flagO) {
                    activity.editA.setText(df5.format(waveCalc.magneticFieldDb - activity.factorJ).replace(",", "."));
                } else if (waveCalc.magneticField / activity.factorJ < 1000.0 && waveCalc.magneticField / activity.factorJ > 0.001 || waveCalc.magneticField / activity.factorJ == 0.0) {
                    activity.editA.setText(df5.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                } else {
                    activity.editA.setText(df2.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                }
                if (activity.flagP) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensityDb - activity.factorK).replace(",", "."));
                } else if (waveCalc.magneticFluxDensity / activity.factorK < 1000.0 && waveCalc.magneticFluxDensity / activity.factorK > 0.001 || waveCalc.magneticFluxDensity / activity.factorK == 0.0) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                } else {
                    activity.editB.setText(df2.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                }
                // Power density is written back here, since in this branch it is derived rather
                // than typed.
                if (activity.flagL) {
                    activity.editWattm.setText(df5.format(waveCalc.densityDbm - activity.factorI).replace(",", "."));
                } else if (waveCalc.density / activity.factorI < 1000.0 && waveCalc.density / activity.factorI > 0.001 || waveCalc.density / activity.factorI == 0.0) {
                    activity.editWattm.setText(df5.format(waveCalc.density / activity.factorI).replace(",", "."));
                } else {
                    activity.editWattm.setText(df2.format(waveCalc.density / activity.factorI).replace(",", "."));
                }

                if (activity.flagM) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPowerDbm - activity.factorF).replace(",", "."));
                } else if (waveCalc.receivedPower / activity.factorF < 1000.0 && waveCalc.receivedPower / activity.factorF > 0.001 || waveCalc.receivedPower / activity.factorF == 0.0) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                } else {
                    activity.editWatt.setText(df2.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                }

                if (waveCalc.wavelength / activity.factorE < 1000.0 && waveCalc.wavelength / activity.factorE > 0.001 || waveCalc.wavelength / activity.factorE == 0.0) {
                    activity.editLambda.setText(df5.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                } else {
                    activity.editLambda.setText(df2.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                }

            }
        }
        // Received power as input.
        if (activity.radioWatt.isChecked()) {
            // Same non-empty check for editWatt, frequency and gain.
            if (activity.editWatt.getText().length() == 0 || activity.editWatt.getText().equals(" ") || activity.editF.getText().length() == 0 || activity.editF.getText().equals(" ") || activity.editG.getText().length() == 0 || activity.editG.getText().equals(" ")) {
                toast.setText(this.activity.fillInText);
                toast.show();
            } else {
                waveCalc.frequency = new Double(activity.editF.getText().toString()).doubleValue() * activity.factorD;
                waveCalc.gainDb = new Double(activity.editG.getText().toString()).doubleValue();
                // receivedPower is set from the entry times factorF before the branch. The linear
                // branch repeats the same assignment, while the logarithmic branch leaves it and
                // sets receivedPowerDbm.
                waveCalc.receivedPower = new Double(activity.editWatt.getText().toString()).doubleValue() * activity.factorF;
                // With a dB power unit, factorF is an offset, so the entry plus factorF goes to
                // fromPowerDbm; otherwise fromPower runs on the scaled value.
                if (activity.flagM) {
                    waveCalc.receivedPowerDbm = new Double(activity.editWatt.getText().toString()).doubleValue() + activity.factorF;
                    waveCalc.fromPowerDbm();
                } else {
                    waveCalc.receivedPower = new Double(activity.editWatt.getText().toString()).doubleValue() * activity.factorF;
                    waveCalc.fromPower();
                }
                // Density, flux density, magnetic field, electric field and wavelength follow,
                // each in its selected unit.
                if (activity.flagL) {
                    activity.editWattm.setText(df5.format(waveCalc.densityDbm - activity.factorI).replace(",", "."));
                } else if (waveCalc.density / activity.factorI < 1000.0 && waveCalc.density / activity.factorI > 0.001 || waveCalc.density / activity.factorI == 0.0) {
                    activity.editWattm.setText(df5.format(waveCalc.density / activity.factorI).replace(",", "."));
                } else {
                    activity.editWattm.setText(df2.format(waveCalc.density / activity.factorI).replace(",", "."));
                }
                if (activity.flagP) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensityDb - activity.factorK).replace(",", "."));
                } else if (waveCalc.magneticFluxDensity / activity.factorK < 1000.0 && waveCalc.magneticFluxDensity / activity.factorK > 0.001 || waveCalc.magneticFluxDensity / activity.factorK == 0.0) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                } else {
                    activity.editB.setText(df2.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                }
                if (activity.flagO) {
                    activity.editA.setText(df5.format(waveCalc.magneticFieldDb - activity.factorJ).replace(",", "."));
                } else if (waveCalc.magneticField / activity.factorJ < 1000.0 && waveCalc.magneticField / activity.factorJ > 0.001 || waveCalc.magneticField / activity.factorJ == 0.0) {
                    activity.editA.setText(df5.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                } else {
                    activity.editA.setText(df2.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                }
                if (activity.flagN) {
                    activity.editV.setText(df5.format(waveCalc.electricFieldDb - activity.factorH).replace(",", "."));
                } else if (waveCalc.electricField / activity.factorH < 1000.0 && waveCalc.electricField / activity.factorH > 0.001 || waveCalc.electricField / activity.factorH == 0.0) {
                    activity.editV.setText(df5.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                } else {
                    activity.editV.setText(df2.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                }
                if (waveCalc.wavelength / activity.factorE < 1000.0 && waveCalc.wavelength / activity.factorE > 0.001 || waveCalc.wavelength / activity.factorE == 0.0) {
                    activity.editLambda.setText(df5.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                } else {
                    activity.editLambda.setText(df2.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                }

            }
        }
        // Magnetic field as input, guarded by the same non-empty check on editA, frequency and
        // gain.
        if (activity.radioA.isChecked()) {
            if (activity.editA.getText().length() == 0 || activity.editA.getText().equals(" ") || activity.editF.getText().length() == 0 || activity.editF.getText().equals(" ") || activity.editG.getText().length() == 0 || activity.editG.getText().equals(" ")) {
                toast.setText(this.activity.fillInText);
                toast.show();
            } else {
                waveCalc.frequency = new Double(activity.editF.getText().toString()).doubleValue() * activity.factorD;
                waveCalc.gainDb = new Double(activity.editG.getText().toString()).doubleValue();
                // A dB entry is offset by factorJ and goes to fromMagneticFieldDb; a linear entry
                // is scaled by factorJ and goes to fromMagneticField.
                if (activity.flagO) {
                    waveCalc.magneticFieldDb = new Double(activity.editA.getText().toString()).doubleValue() + activity.factorJ;
                    waveCalc.fromMagneticFieldDb();
                } else {
                    waveCalc.magneticField = new Double(activity.editA.getText().toString()).doubleValue() * activity.factorJ;
                    waveCalc.fromMagneticField();
                }
                // Density, flux density, electric field and power follow, each subtracting the
                // offset for dB units or dividing by the factor for linear ones.
                if (activity.flagL) {
                    activity.editWattm.setText(df5.format(waveCalc.densityDbm - activity.factorI).replace(",", "."));
                } else if (waveCalc.density / activity.factorI < 1000.0 && waveCalc.density / activity.factorI > 0.001 || waveCalc.density / activity.factorI == 0.0) {
                    activity.editWattm.setText(df5.format(waveCalc.density / activity.factorI).replace(",", "."));
                } else {
                    activity.editWattm.setText(df2.format(waveCalc.density / activity.factorI).replace(",", "."));
                }
                if (activity.flagP) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensityDb - activity.factorK).replace(",", "."));
                } else if (waveCalc.magneticFluxDensity / activity.factorK < 1000.0 && waveCalc.magneticFluxDensity / activity.factorK > 0.001 || waveCalc.magneticFluxDensity / activity.factorK == 0.0) {
                    activity.editB.setText(df5.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                } else {
                    activity.editB.setText(df2.format(waveCalc.magneticFluxDensity / activity.factorK).replace(",", "."));
                }
                if (activity.flagN) {
                    activity.editV.setText(df5.format(waveCalc.electricFieldDb - activity.factorH).replace(",", "."));
                } else if (waveCalc.electricField / activity.factorH < 1000.0 && waveCalc.electricField / activity.factorH > 0.001 || waveCalc.electricField / activity.factorH == 0.0) {
                    activity.editV.setText(df5.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                } else {
                    activity.editV.setText(df2.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                }
                if (activity.flagM) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPowerDbm - activity.factorF).replace(",", "."));
                } else if (waveCalc.receivedPower / activity.factorF < 1000.0 && waveCalc.receivedPower / activity.factorF > 0.001 || waveCalc.receivedPower / activity.factorF == 0.0) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                } else {
                    activity.editWatt.setText(df2.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                }
                if (waveCalc.wavelength / activity.factorE < 1000.0 && waveCalc.wavelength / activity.factorE > 0.001 || waveCalc.wavelength / activity.factorE == 0.0) {
                    activity.editLambda.setText(df5.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                } else {
                    activity.editLambda.setText(df2.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                }

            }
        }
        // Magnetic flux density as input, guarded by the same non-empty check on editB, frequency
        // and gain.
        if (activity.radioB.isChecked()) {
            if (activity.editB.getText().length() == 0 || activity.editB.getText().equals(" ") || activity.editF.getText().length() == 0 || activity.editF.getText().equals(" ") || activity.editG.getText().length() == 0 || activity.editG.getText().equals(" ")) {
                toast.setText(this.activity.fillInText);
                toast.show();
            } else {
                waveCalc.frequency = new Double(activity.editF.getText().toString()).doubleValue() * activity.factorD;
                waveCalc.gainDb = new Double(activity.editG.getText().toString()).doubleValue();
                // A dB entry is offset by factorK for fromMagneticFluxDensityDb; a linear entry is
                // scaled by factorK for fromMagneticFluxDensity.
                if (activity.flagP) {
                    waveCalc.magneticFluxDensityDb = new Double(activity.editB.getText().toString()).doubleValue() + activity.factorK;
                    waveCalc.fromMagneticFluxDensityDb();
                } else {
                    waveCalc.magneticFluxDensity = new Double(activity.editB.getText().toString()).doubleValue() * activity.factorK;
                    waveCalc.fromMagneticFluxDensity();
                }
                // Each output below again subtracts the offset for dB units or divides by the
                // factor for linear ones.
                if (activity.flagL) {
                    activity.editWattm.setText(df5.format(waveCalc.densityDbm - activity.factorI).replace(",", "."));
                } else if (waveCalc.density / activity.factorI < 1000.0 && waveCalc.density / activity.factorI > 0.001 || waveCalc.density / activity.factorI == 0.0) {
                    activity.editWattm.setText(df5.format(waveCalc.density / activity.factorI).replace(",", "."));
                } else {
                    activity.editWattm.setText(df2.format(waveCalc.density / activity.factorI).replace(",", "."));
                }
                if (activity.flagO) {
                    activity.editA.setText(df5.format(waveCalc.magneticFieldDb - activity.factorJ).replace(",", "."));
                } else if (waveCalc.magneticField / activity.factorJ < 1000.0 && waveCalc.magneticField / activity.factorJ > 0.001 || waveCalc.magneticField / activity.factorJ == 0.0) {
                    activity.editA.setText(df5.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                } else {
                    activity.editA.setText(df2.format(waveCalc.magneticField / activity.factorJ).replace(",", "."));
                }
                if (activity.flagN) {
                    activity.editV.setText(df5.format(waveCalc.electricFieldDb - activity.factorH).replace(",", "."));
                } else if (waveCalc.electricField / activity.factorH < 1000.0 && waveCalc.electricField / activity.factorH > 0.001 || waveCalc.electricField / activity.factorH == 0.0) {
                    activity.editV.setText(df5.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                } else {
                    activity.editV.setText(df2.format(waveCalc.electricField / activity.factorH).replace(",", "."));
                }
                if (activity.flagM) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPowerDbm - activity.factorF).replace(",", "."));
                } else if (waveCalc.receivedPower / activity.factorF < 1000.0 && waveCalc.receivedPower / activity.factorF > 0.001 || waveCalc.receivedPower / activity.factorF == 0.0) {
                    activity.editWatt.setText(df5.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                } else {
                    activity.editWatt.setText(df2.format(waveCalc.receivedPower / activity.factorF).replace(",", "."));
                }
                // Wavelength is the last field written in every branch; dividing by factorE turns
                // it from the calculator's unit into the selected one.
                if (waveCalc.wavelength / activity.factorE < 1000.0 && waveCalc.wavelength / activity.factorE > 0.001 || waveCalc.wavelength / activity.factorE == 0.0) {
                    activity.editLambda.setText(df5.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                } else {
                    activity.editLambda.setText(df2.format(waveCalc.wavelength / activity.factorE).replace(",", "."));
                }

            }
        }
    }

}
