/*
 * Runs the noise calculation for noisefloor_calc when its view is clicked: it reads the unit
 * spinners, parses the text fields into a NoiseCalculator, runs one of its update methods and
 * writes the results back into the screen's fields as text. radioTemp picks the direction. When it
 * is checked, temperature, noise figure and the other entries give values for inputNoiseVoltage,
 * outputNoiseVoltage and inputEin. Otherwise the input noise entry is taken as given, and the
 * temperature is computed and written to inputTemperature. The unit choices are stored on the calc
 * object as unitScale fields and flags, and they are rebuilt at the start of every click before
 * any field is parsed.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

final class NoiseFloorClickListener implements View.OnClickListener {
    InputMethodManager inputMethodManager;
    final noisefloor_calc calc;

    NoiseFloorClickListener(noisefloor_calc calc2) {
        this.calc = calc2;
        this.inputMethodManager = (InputMethodManager) this.calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public final void onClick(View v) {
        // Only numberFormatDbDiff and numberFormatSci format the noise outputs; the computed
        // temperature picks among several of the others by its size.
        DecimalFormat numberFormat = new DecimalFormat("#.##");
        DecimalFormat numberFormatEin = new DecimalFormat("#.###");
        DecimalFormat numberFormatNoiseFloor = new DecimalFormat("#.#######");
        DecimalFormat numberFormatNoiseVoltage = new DecimalFormat("#.###");
        DecimalFormat numberFormatGain = new DecimalFormat("#.");
        DecimalFormat numberFormatNoiseFigure = new DecimalFormat("#.");
        DecimalFormat numberFormatDbDiff = new DecimalFormat("#.####");
        DecimalFormat numberFormatSci = new DecimalFormat("#.####E0");
        DecimalFormat numberFormatSci2 = new DecimalFormat("#.######E0");
        NoiseCalculator noiseCalculator = new NoiseCalculator();
        // Closes the soft keyboard; the token of noiseFigure identifies the window the screen is
        // in.
        this.inputMethodManager.hideSoftInputFromWindow(this.calc.noiseFigure.getWindowToken(), 0);
        // One centred toast is reused for every message in this click, and setText replaces its
        // text before each show.
        Toast toast = Toast.makeText(this.calc, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // freq2 holds the unit labels and freq2_d the multipliers at the same positions; the
        // selected label's multiplier becomes unitScale1, which converts the bandwidth entry. The
        // loop has no break, so the last matching label wins, and if none matches, unitScale1
        // keeps its value from an earlier click.
        String unitsFrequency[] = this.calc.getResources().getStringArray(R.array.freq2);
        String powerFrequency[] = this.calc.getResources().getStringArray(R.array.freq2_d);
        for (int i = 0; i < unitsFrequency.length; i++) {
            if (this.calc.frequencySpinner.getSelectedItem().equals(unitsFrequency[i])) {
                this.calc.unitScale1 = Double.parseDouble(powerFrequency[i]);
            }
        }
        String unitsVoltage[] = this.calc.getResources().getStringArray(R.array.unit_v_dbv_dBm);
        String powerVoltage[] = this.calc.getResources().getStringArray(R.array.unit_v_dbv_dBm_d);
        // All nine flags are cleared first so that a choice from a previous click cannot carry
        // over; the loops below set only A, B, D, E, G and H again.
        this.calc.flagA = false;
        this.calc.flagB = false;
        this.calc.flagC = false;
        this.calc.flagD = false;
        this.calc.flagE = false;
        this.calc.flagF = false;
        this.calc.flagH = false;
        this.calc.flagG = false;
        this.calc.flagI = false;
        // A 99 in the value list is a separator before the dB units, so from there on
        // the value index runs one ahead of the unit index; 999 marks the dBm unit.
        int inputIndex = 0;
        // The loop breaks at the selected unit, so flagA ends true only for units after the
        // separator and flagB for units from the dBm marker on; unitScale2 then holds either a dB
        // offset or a linear multiplier.
        for (int i2 = 0; i2 < unitsVoltage.length; i2++) {
            if (Double.parseDouble(powerVoltage[inputIndex]) == 99.0) {
                this.calc.flagA = true;
                inputIndex = i2 + 1;
            }
            if (Double.parseDouble(powerVoltage[inputIndex]) == 999.0) {
                this.calc.flagB = true;
                this.calc.flagA = false;
            }
            if (this.calc.inputVoltageUnitSpinner.getSelectedItem().equals(unitsVoltage[i2])) {
                this.calc.unitScale2 = Double.parseDouble(powerVoltage[inputIndex]);
                break;
            }
            inputIndex++;
        }
        // Same walk for the output unit spinner, setting flagD for dB units, flagE for dBm and
        // unitScale3.
        int outputIndex = 0;
        for (int i3 = 0; i3 < unitsVoltage.length; i3++) {
            if (Double.parseDouble(powerVoltage[outputIndex]) == 99.0) {
                this.calc.flagD = true;
                outputIndex = i3 + 1;
            }
            if (Double.parseDouble(powerVoltage[outputIndex]) == 999.0) {
                this.calc.flagE = true;
                this.calc.flagD = false;
            }
            if (this.calc.outputVoltageUnitSpinner.getSelectedItem().equals(unitsVoltage[i3])) {
                this.calc.unitScale3 = Double.parseDouble(powerVoltage[outputIndex]);
                break;
            }
            outputIndex++;
        }
        // Same walk for the EIN unit spinner, setting flagH for dB units, flagG for dBm and
        // unitScale4.
        int einIndex = 0;
        for (int i4 = 0; i4 < unitsVoltage.length; i4++) {
            if (Double.parseDouble(powerVoltage[einIndex]) == 99.0) {
                this.calc.flagH = true;
                einIndex = i4 + 1;
            }
            if (Double.parseDouble(powerVoltage[einIndex]) == 999.0) {
                this.calc.flagG = true;
                this.calc.flagH = false;
            }
            if (this.calc.einUnitSpinner.getSelectedItem().equals(unitsVoltage[i4])) {
                this.calc.unitScale4 = Double.parseDouble(powerVoltage[einIndex]);
                break;
            }
            einIndex++;
        }
        // Temperature-to-noise direction: it needs the noise figure, both temperatures, gain,
        // impedanceZ0 and bandwidth, but not the input noise entry, which becomes an output.
        if (this.calc.radioTemp.isChecked()) {
            // A field is treated as empty when it has no text or is a single space; any other
            // non-numeric text makes Double.valueOf throw, which shows the fill-in text.
            if (this.calc.noiseFigure.getText().length() == 0 || this.calc.noiseFigure.getText().equals(" ") || this.calc.inputTemperature.getText().length() == 0 || this.calc.inputTemperature.getText().equals(" ") || this.calc.referenceTemperature.getText().length() == 0 || this.calc.referenceTemperature.getText().equals(" ") || this.calc.gain.getText().length() == 0 || this.calc.gain.getText().equals(" ") || this.calc.impedanceZ0.getText().length() == 0 || this.calc.impedanceZ0.getText().equals(" ") || this.calc.bandwidth.getText().length() == 0 || this.calc.bandwidth.getText().equals(" ")) {
                toast.setText(this.calc.fillInText);
                toast.show();
            } else {
                try {
                // The NoiseCalculator fields do not follow the screen names here: gain receives
                // the reference temperature and refTemperature receives the impedanceZ0 entry, and
                // any change must keep this mapping.
                noiseCalculator.temperature = Double.valueOf(this.calc.inputTemperature.getText().toString()).doubleValue();
                noiseCalculator.gain = Double.valueOf(this.calc.referenceTemperature.getText().toString()).doubleValue();
                // Any label other than °C or °F leaves the number unchanged, so it is taken as
                // kelvin.
                if (this.calc.temperatureUnitSpinner.getSelectedItem().equals("°C")) {
                    // Offsets use 273.15, so 0 °C becomes 273.15 K; the reverse conversion below
                    // uses the same constant, so the two stay consistent.
                    noiseCalculator.temperature += 273.15d;
                } else if (this.calc.temperatureUnitSpinner.getSelectedItem().equals("°F")) {
                    // °F to kelvin: 32 °F gives (32 + 459.67) × 5 / 9 = 273.15 K.
                    noiseCalculator.temperature = ((noiseCalculator.temperature + 459.67d) * 5.0d) / 9.0d;
                }
                // The toast only warns, and the calculation still runs with the negative kelvin
                // value.
                if (noiseCalculator.temperature < 0.0d) {
                    toast.setText("The lowst possible temperature is 0 Kelvin (-272.15 °C, -459.67°F )");
                    toast.show();
                }
                if (this.calc.refTemperatureUnitSpinner.getSelectedItem().equals("°C")) {
                    noiseCalculator.gain += 273.15d;
                } else if (this.calc.refTemperatureUnitSpinner.getSelectedItem().equals("°F")) {
                    noiseCalculator.gain = ((noiseCalculator.gain + 459.67d) * 5.0d) / 9.0d;
                }
                // Same warning for the reference temperature, and it also does not stop the
                // calculation.
                if (noiseCalculator.gain < 0.0d) {
                    toast.setText("The lowst possible temperature is 0 Kelvin (-272.15 °C, -459.67°F )");
                    toast.show();
                }
                noiseCalculator.noiseFigureDb = Double.valueOf(this.calc.noiseFigure.getText().toString()).doubleValue();
                noiseCalculator.gainDb = Double.valueOf(this.calc.gain.getText().toString()).doubleValue();
                // The entry is scaled by the frequency multiplier; for example, 10 with a
                // multiplier of 1000 gives 10000.
                noiseCalculator.bandwidth = Double.valueOf(this.calc.bandwidth.getText().toString()).doubleValue() * this.calc.unitScale1;
                noiseCalculator.refTemperature = Double.valueOf(this.calc.impedanceZ0.getText().toString()).doubleValue();
                } catch (NumberFormatException e) {
                    // Any non-numeric entry ends the click here with the fill-in message and
                    // leaves every output field as it was.
                    toast.setText(this.calc.fillInText);
                    toast.show();
                    return;
                }
                // This call is outside the try, so in this direction only the parsing is covered
                // by the catch.
                noiseCalculator.updateFromNoiseFigure();
                // This display rule is shared by all three outputs. A dB unit shows the dB result
                // minus the unit's offset, which is the same offset added when a dB entry is read
                // in the other direction. The dBm unit shows the dBm value unchanged. A linear
                // unit shows the value divided by its multiplier, in fixed notation when the size
                // is between 0.001 and 1e6 or is exactly zero, and otherwise in scientific
                // notation; for example, 2e-9 with multiplier 1e-6 shows 0.002, and with
                // multiplier 1 it shows 2E-9.
                if (this.calc.flagA) {
                    // DecimalFormat uses the locale's decimal separator, so replace turns a comma
                    // into a point before the text is shown.
                    this.calc.inputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageDbIn - this.calc.unitScale2).replace(",", "."));
                } else if (this.calc.flagB) {
                    this.calc.inputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.inputPowerDbm).replace(",", "."));
                } else if ((Math.abs(noiseCalculator.noiseVoltageIn / this.calc.unitScale2) < 1000000.0d && Math.abs(noiseCalculator.noiseVoltageIn / this.calc.unitScale2) > 0.001d) || Math.abs(noiseCalculator.noiseVoltageIn / this.calc.unitScale2) == 0.0d) {
                    this.calc.inputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageIn / this.calc.unitScale2).replace(",", "."));
                } else {
                    this.calc.inputNoiseVoltage.setText(numberFormatSci.format(noiseCalculator.noiseVoltageIn / this.calc.unitScale2).replace(",", "."));
                }
                // Output noise follows the same rule with flagD, flagE and unitScale3, and shows
                // outputPowerDbm for the dBm unit.
                if (this.calc.flagD) {
                    this.calc.outputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageDbOut - this.calc.unitScale3).replace(",", "."));
                } else if (this.calc.flagE) {
                    this.calc.outputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.outputPowerDbm).replace(",", "."));
                } else if ((Math.abs(noiseCalculator.noiseVoltageOut / this.calc.unitScale3) < 1000000.0d && Math.abs(noiseCalculator.noiseVoltageOut / this.calc.unitScale3) > 0.001d) || Math.abs(noiseCalculator.noiseVoltageOut / this.calc.unitScale3) == 0.0d) {
                    this.calc.outputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageOut / this.calc.unitScale3).replace(",", "."));
                } else {
                    this.calc.outputNoiseVoltage.setText(numberFormatSci.format(noiseCalculator.noiseVoltageOut / this.calc.unitScale3).replace(",", "."));
                }
                // The inputEin field follows the same rule with flagH, flagG and unitScale4, and
                // shows totalPowerDbm for the dBm unit.
                if (this.calc.flagH) {
                    this.calc.inputEin.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageDbSource - this.calc.unitScale4).replace(",", "."));
                } else if (this.calc.flagG) {
                    this.calc.inputEin.setText(numberFormatDbDiff.format(noiseCalculator.totalPowerDbm).replace(",", "."));
                } else if ((Math.abs(noiseCalculator.noiseVoltageSource / this.calc.unitScale4) < 1000000.0d && noiseCalculator.noiseVoltageSource / this.calc.unitScale4 > 0.001d) || Math.abs(noiseCalculator.noiseVoltageSource / this.calc.unitScale4) == 0.0d) {
                    this.calc.inputEin.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageSource / this.calc.unitScale4).replace(",", "."));
                } else {
                    this.calc.inputEin.setText(numberFormatSci.format(noiseCalculator.noiseVoltageSource / this.calc.unitScale4).replace(",", "."));
                }
            }
        } else if (this.calc.noiseFigure.getText().length() == 0 || this.calc.noiseFigure.getText().equals(" ") || this.calc.inputNoiseVoltage.getText().length() == 0 || this.calc.inputNoiseVoltage.getText().equals(" ") || this.calc.gain.getText().length() == 0 || this.calc.gain.getText().equals(" ") || this.calc.referenceTemperature.getText().length() == 0 || this.calc.referenceTemperature.getText().equals(" ") || this.calc.impedanceZ0.getText().length() == 0 || this.calc.impedanceZ0.getText().equals(" ") || this.calc.bandwidth.getText().length() == 0 || this.calc.bandwidth.getText().equals(" ")) {
            toast.setText(this.calc.fillInText);
            toast.show();
        } else {
            try {
            // Same field mapping as the other direction: refTemperature gets impedanceZ0 and gain
            // gets the reference temperature, which is converted to kelvin below.
            noiseCalculator.noiseFigureDb = Double.valueOf(this.calc.noiseFigure.getText().toString()).doubleValue();
            noiseCalculator.gainDb = Double.valueOf(this.calc.gain.getText().toString()).doubleValue();
            noiseCalculator.bandwidth = Double.valueOf(this.calc.bandwidth.getText().toString()).doubleValue() * this.calc.unitScale1;
            noiseCalculator.refTemperature = Double.valueOf(this.calc.impedanceZ0.getText().toString()).doubleValue();
            noiseCalculator.gain = Double.valueOf(this.calc.referenceTemperature.getText().toString()).doubleValue();
            if (this.calc.refTemperatureUnitSpinner.getSelectedItem().equals("°C")) {
                noiseCalculator.gain += 273.15d;
            } else if (this.calc.refTemperatureUnitSpinner.getSelectedItem().equals("°F")) {
                noiseCalculator.gain = ((noiseCalculator.gain + 459.67d) * 5.0d) / 9.0d;
            }
            // The input unit decides which value is seeded and which update method runs. A dB unit
            // adds its offset back to give noiseVoltageDbIn. The dBm unit takes the entry as
            // inputPowerDbm. A linear unit multiplies by its multiplier, so 5 with 1e-6 gives
            // 5e-6.
            if (this.calc.flagA) {
                noiseCalculator.noiseVoltageDbIn = Double.valueOf(this.calc.inputNoiseVoltage.getText().toString()).doubleValue() + this.calc.unitScale2;
                noiseCalculator.updateFromVoltageDb();
            } else if (this.calc.flagB) {
                noiseCalculator.inputPowerDbm = Double.valueOf(this.calc.inputNoiseVoltage.getText().toString()).doubleValue();
                noiseCalculator.updateFromGain();
            } else {
                noiseCalculator.noiseVoltageIn = Double.valueOf(this.calc.inputNoiseVoltage.getText().toString()).doubleValue() * this.calc.unitScale2;
                // Like the temperature checks, this only warns, and updateFromVoltage still runs.
                if (noiseCalculator.noiseVoltageIn < 0.0d) {
                    toast.setText("The lowest possible noise voltage is 0 V");
                    toast.show();
                }
                noiseCalculator.updateFromVoltage();
            }
            } catch (NumberFormatException e) {
                toast.setText(this.calc.fillInText);
                toast.show();
                return;
            }
            // The outputs use the same display rule as the other direction; inputNoiseVoltage is
            // not rewritten, so the user's entry stays as typed.
            if (this.calc.flagD) {
                this.calc.outputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageDbOut - this.calc.unitScale3).replace(",", "."));
            } else if (this.calc.flagE) {
                this.calc.outputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.outputPowerDbm).replace(",", "."));
            } else if ((Math.abs(noiseCalculator.noiseVoltageOut / this.calc.unitScale3) < 1000000.0d && Math.abs(noiseCalculator.noiseVoltageOut / this.calc.unitScale3) > 0.001d) || Math.abs(noiseCalculator.noiseVoltageOut / this.calc.unitScale3) == 0.0d) {
                this.calc.outputNoiseVoltage.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageOut / this.calc.unitScale3).replace(",", "."));
            } else {
                this.calc.outputNoiseVoltage.setText(numberFormatSci.format(noiseCalculator.noiseVoltageOut / this.calc.unitScale3).replace(",", "."));
            }
            if (this.calc.flagH) {
                this.calc.inputEin.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageDbSource - this.calc.unitScale4).replace(",", "."));
            } else if (this.calc.flagG) {
                this.calc.inputEin.setText(numberFormatDbDiff.format(noiseCalculator.totalPowerDbm).replace(",", "."));
            } else if ((Math.abs(noiseCalculator.noiseVoltageSource / this.calc.unitScale4) < 1000000.0d && Math.abs(noiseCalculator.noiseVoltageSource / this.calc.unitScale4) > 0.001d) || Math.abs(noiseCalculator.noiseVoltageSource / this.calc.unitScale4) == 0.0d) {
                this.calc.inputEin.setText(numberFormatDbDiff.format(noiseCalculator.noiseVoltageSource / this.calc.unitScale4).replace(",", "."));
            } else {
                this.calc.inputEin.setText(numberFormatSci.format(noiseCalculator.noiseVoltageSource / this.calc.unitScale4).replace(",", "."));
            }
            // The computed temperature is taken as kelvin and converted back to the selected unit;
            // for example, 290 K gives 16.85 °C, or 290 × 9 / 5 − 459.67 = 62.33 °F.
            if (this.calc.temperatureUnitSpinner.getSelectedItem().equals("°C")) {
                noiseCalculator.temperature -= 273.15d;
            } else if (this.calc.temperatureUnitSpinner.getSelectedItem().equals("°F")) {
                noiseCalculator.temperature = ((noiseCalculator.temperature * 9.0d) / 5.0d) - 459.67d;
            }
            // The format is chosen by size: above 1e12 it uses scientific notation with six
            // digits, above 1e9 no decimals, above 1000 three decimals, and below 1e-6 (zero
            // included) scientific notation. Anything else shows up to seven decimals, so 290
            // shows as 290 and 0 shows as 0E0.
            if (Math.abs(noiseCalculator.temperature) > 1.0E12d) {
                this.calc.inputTemperature.setText(numberFormatSci2.format(noiseCalculator.temperature).replace(",", "."));
            } else if (Math.abs(noiseCalculator.temperature) > 1.0E9d) {
                this.calc.inputTemperature.setText(numberFormatGain.format(noiseCalculator.temperature).replace(",", "."));
            } else if (Math.abs(noiseCalculator.temperature) > 1000000.0d) {
                this.calc.inputTemperature.setText(numberFormatNoiseVoltage.format(noiseCalculator.temperature).replace(",", "."));
            } else if (Math.abs(noiseCalculator.temperature) > 1000.0d) {
                this.calc.inputTemperature.setText(numberFormatEin.format(noiseCalculator.temperature).replace(",", "."));
            } else if (Math.abs(noiseCalculator.temperature) < 1.0E-6d) {
                this.calc.inputTemperature.setText(numberFormatSci2.format(noiseCalculator.temperature).replace(",", "."));
            } else {
                this.calc.inputTemperature.setText(numberFormatNoiseFloor.format(noiseCalculator.temperature).replace(",", "."));
            }
        }
    }
}
