/*
 * Handles a click on the ohms_law_calc screen, which has a value field, a unit spinner and a
 * checkbox for each of resistance, current, voltage and power. Each click reads every spinner's
 * unit into a scale factor stored on calc and requires exactly two ticked checkboxes. It converts
 * the two ticked inputs to base values, lets ElectricalQuantities derive the other two, and writes
 * those back with their spinners moved to the returned exponents. Errors are reported through one
 * reused centered toast. The scales, tick count and changed flags are fields on calc, so they
 * persist between clicks.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

final class OhmsLawCalculateClickListener implements View.OnClickListener {
    /**
     * Looked up once in the constructor and used on every click to close the soft keyboard.
     */
    InputMethodManager inputMethodManager;
    final ohms_law_calc calc;

    /**
     * Keeps the screen whose views and shared fields onClick reads and writes, and caches its
     * input method manager.
     */
    OhmsLawCalculateClickListener(ohms_law_calc calc) {
        this.calc = calc;
        this.inputMethodManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Returns true when Double.parseDouble rejects the text. That method trims surrounding
     * whitespace and accepts forms such as "1e3", "NaN" and "Infinity", so those count as numbers
     * here. Empty text also returns true, although the callers test the length first.
     */
    private static boolean notANumber(CharSequence text) {
        try {
            Double.parseDouble(text.toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public final void onClick(View v) {
        // Allows at most seven fraction digits and no grouping, so 0.123456789 becomes
        // "0.1234568". The locale's decimal separator may be a comma, so each formatted value has
        // its commas turned into dots, which keeps the written text parseable on the next click.
        DecimalFormat df = new DecimalFormat("#.#######");
        ElectricalQuantities results = new ElectricalQuantities();
        // Closes the keyboard before any toast appears; inputR's window token serves for the whole
        // window.
        this.inputMethodManager.hideSoftInputFromWindow(this.calc.inputR.getWindowToken(), 0);
        // The placeholder text is never shown, because every show below first sets the real
        // message.
        Toast toast = Toast.makeText(this.calc, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        String unitsR[] = this.calc.getResources().getStringArray(R.array.unit_ohm);
        String powerR[] = this.calc.getResources().getStringArray(R.array.unit_ohm_d);
        // Finds the selected resistance unit in unit_ohm and takes the factor at the same index of
        // unit_ohm_d. Both arrays must therefore list units in the same order, and unit_ohm_d must
        // be at least as long. If nothing matches, scaleR keeps its earlier value; if a label
        // repeats, the last match wins. The three loops below do the same for current, voltage and
        // power.
        for (int i = 0; i < unitsR.length; i++) {
            if (this.calc.unitSpinnerR.getSelectedItem().equals(unitsR[i])) {
                this.calc.scaleR = Double.parseDouble(powerR[i]);
            }
        }
        String unitsI[] = this.calc.getResources().getStringArray(R.array.unit_I);
        String powerI[] = this.calc.getResources().getStringArray(R.array.unit_I_d);
        for (int i2 = 0; i2 < unitsI.length; i2++) {
            if (this.calc.unitSpinnerI.getSelectedItem().equals(unitsI[i2])) {
                this.calc.scaleI = Double.parseDouble(powerI[i2]);
            }
        }
        String unitsU[] = this.calc.getResources().getStringArray(R.array.unit_U);
        String powerU[] = this.calc.getResources().getStringArray(R.array.unit_U_d);
        for (int i3 = 0; i3 < unitsU.length; i3++) {
            if (this.calc.unitSpinnerU.getSelectedItem().equals(unitsU[i3])) {
                this.calc.scaleU = Double.parseDouble(powerU[i3]);
            }
        }
        String unitsP[] = this.calc.getResources().getStringArray(R.array.unit_watt);
        String powerP[] = this.calc.getResources().getStringArray(R.array.unit_watt_d);
        for (int i4 = 0; i4 < unitsP.length; i4++) {
            if (this.calc.unitSpinnerP.getSelectedItem().equals(unitsP[i4])) {
                this.calc.scaleP = Double.parseDouble(powerP[i4]);
            }
        }
        // Counts the ticked checkboxes, because each calculation takes two known quantities and
        // fills in the other two.
        this.calc.lastAction = 0;
        if (this.calc.checkR.isChecked()) {
            this.calc.lastAction++;
        }
        if (this.calc.checkI.isChecked()) {
            this.calc.lastAction++;
        }
        if (this.calc.checkU.isChecked()) {
            this.calc.lastAction++;
        }
        if (this.calc.checkP.isChecked()) {
            this.calc.lastAction++;
        }
        // Zero, one, three or four ticks all show the selection prompt and change no field.
        if (this.calc.lastAction != 2) {
            toast.setText(this.calc.selectInText);
            toast.show();
        } else {
            // Only the block that matches the ticked pair passes its test. A successful block
            // re-ticks the same pair, so later blocks still fail, and a failed block leaves the
            // boxes as they were.
            if (this.calc.checkR.isChecked() && this.calc.checkI.isChecked()) {
                // Both fields of the pair must be non-empty and parse as numbers; otherwise the
                // fill-in prompt is shown and no field or flag changes.
                if (this.calc.inputI.getText().length() == 0 || notANumber(this.calc.inputI.getText()) || this.calc.inputR.getText().length() == 0 || notANumber(this.calc.inputR.getText())) {
                    toast.setText(this.calc.fillInText);
                    toast.show();
                } else {
                    // These flags record which two quantities were inputs. They live on calc and
                    // are applied to the checkboxes here and again after all blocks.
                    this.calc.changedR = true;
                    this.calc.changedI = true;
                    this.calc.changedU = false;
                    this.calc.changedP = false;
                    // Inputs are multiplied by their unit scale to reach the base value, so "2"
                    // with a scaleI of 0.001 gives 0.002. Double.valueOf cannot throw here because
                    // the text already passed notANumber.
                    results.current = Double.valueOf(this.calc.inputI.getText().toString()).doubleValue() * this.calc.scaleI;
                    results.resistance = Double.valueOf(this.calc.inputR.getText().toString()).doubleValue() * this.calc.scaleR;
                    // Fills power, voltage and their exponent fields, which the following lines
                    // read.
                    results.fromCurrentResistance();
                    // Each exponent is used directly as a spinner position, so it must fall within
                    // that spinner's unit list.
                    this.calc.unitSpinnerP.setSelection(results.powerExponent);
                    this.calc.inputP.setText(df.format(results.power).replace(",", "."));
                    this.calc.unitSpinnerU.setSelection(results.voltageExponent);
                    this.calc.inputU.setText(df.format(results.voltage).replace(",", "."));
                    // Re-ticks the two input quantities and unticks the two derived ones.
                    this.calc.checkR.setChecked(this.calc.changedR);
                    this.calc.checkU.setChecked(this.calc.changedU);
                    this.calc.checkI.setChecked(this.calc.changedI);
                    this.calc.checkP.setChecked(this.calc.changedP);
                }
            }
            // Follows the same steps with voltage and resistance as inputs, deriving power and
            // current.
            if (this.calc.checkR.isChecked() && this.calc.checkU.isChecked()) {
                if (this.calc.inputU.getText().length() == 0 || notANumber(this.calc.inputU.getText()) || this.calc.inputR.getText().length() == 0 || notANumber(this.calc.inputR.getText())) {
                    toast.setText(this.calc.fillInText);
                    toast.show();
                } else {
                    this.calc.changedR = true;
                    this.calc.changedI = false;
                    this.calc.changedU = true;
                    this.calc.changedP = false;
                    results.voltage = Double.valueOf(this.calc.inputU.getText().toString()).doubleValue() * this.calc.scaleU;
                    results.resistance = Double.valueOf(this.calc.inputR.getText().toString()).doubleValue() * this.calc.scaleR;
                    results.fromVoltageResistance();
                    this.calc.unitSpinnerP.setSelection(results.powerExponent);
                    this.calc.inputP.setText(df.format(results.power).replace(",", "."));
                    this.calc.unitSpinnerI.setSelection(results.currentExponent);
                    this.calc.inputI.setText(df.format(results.current).replace(",", "."));
                    this.calc.checkR.setChecked(this.calc.changedR);
                    this.calc.checkU.setChecked(this.calc.changedU);
                    this.calc.checkI.setChecked(this.calc.changedI);
                    this.calc.checkP.setChecked(this.calc.changedP);
                }
            }
            // Power and resistance are the inputs here; voltage and current are derived.
            if (this.calc.checkR.isChecked() && this.calc.checkP.isChecked()) {
                if (this.calc.inputP.getText().length() == 0 || notANumber(this.calc.inputP.getText()) || this.calc.inputR.getText().length() == 0 || notANumber(this.calc.inputR.getText())) {
                    toast.setText(this.calc.fillInText);
                    toast.show();
                } else {
                    this.calc.changedR = true;
                    this.calc.changedI = false;
                    this.calc.changedU = false;
                    this.calc.changedP = true;
                    results.power = Double.valueOf(this.calc.inputP.getText().toString()).doubleValue() * this.calc.scaleP;
                    results.resistance = Double.valueOf(this.calc.inputR.getText().toString()).doubleValue() * this.calc.scaleR;
                    results.fromPowerResistance();
                    this.calc.unitSpinnerU.setSelection(results.voltageExponent);
                    this.calc.inputU.setText(df.format(results.voltage).replace(",", "."));
                    this.calc.unitSpinnerI.setSelection(results.currentExponent);
                    this.calc.inputI.setText(df.format(results.current).replace(",", "."));
                    this.calc.checkR.setChecked(this.calc.changedR);
                    this.calc.checkU.setChecked(this.calc.changedU);
                    this.calc.checkI.setChecked(this.calc.changedI);
                    this.calc.checkP.setChecked(this.calc.changedP);
                }
            }
            // Current and voltage are the inputs here; resistance and power are derived.
            if (this.calc.checkI.isChecked() && this.calc.checkU.isChecked()) {
                if (this.calc.inputI.getText().length() == 0 || notANumber(this.calc.inputI.getText()) || this.calc.inputU.getText().length() == 0 || notANumber(this.calc.inputU.getText())) {
                    toast.setText(this.calc.fillInText);
                    toast.show();
                } else {
                    this.calc.changedR = false;
                    this.calc.changedI = true;
                    this.calc.changedU = true;
                    this.calc.changedP = false;
                    results.current = Double.valueOf(this.calc.inputI.getText().toString()).doubleValue() * this.calc.scaleI;
                    results.voltage = Double.valueOf(this.calc.inputU.getText().toString()).doubleValue() * this.calc.scaleU;
                    // A product below zero means opposite signs, for example -5 and 2 give -10.
                    // Only a warning is shown, so fromVoltageCurrent still runs and its results
                    // are written. A zero in either value gives no warning.
                    if (results.voltage * results.current < 0.0d) {
                        toast.setText("Voltage and current must be both positive or negative");
                        toast.show();
                    }
                    results.fromVoltageCurrent();
                    this.calc.unitSpinnerR.setSelection(results.resistanceExponent);
                    this.calc.inputR.setText(df.format(results.resistance).replace(",", "."));
                    this.calc.unitSpinnerP.setSelection(results.powerExponent);
                    this.calc.inputP.setText(df.format(results.power).replace(",", "."));
                    this.calc.checkR.setChecked(this.calc.changedR);
                    this.calc.checkU.setChecked(this.calc.changedU);
                    this.calc.checkI.setChecked(this.calc.changedI);
                    this.calc.checkP.setChecked(this.calc.changedP);
                }
            }
            // Current and power are the inputs here; resistance and voltage are derived.
            if (this.calc.checkI.isChecked() && this.calc.checkP.isChecked()) {
                if (this.calc.inputI.getText().length() == 0 || notANumber(this.calc.inputI.getText()) || this.calc.inputP.getText().length() == 0 || notANumber(this.calc.inputP.getText())) {
                    toast.setText(this.calc.fillInText);
                    toast.show();
                } else {
                    this.calc.changedR = false;
                    this.calc.changedI = true;
                    this.calc.changedU = false;
                    this.calc.changedP = true;
                    results.current = Double.valueOf(this.calc.inputI.getText().toString()).doubleValue() * this.calc.scaleI;
                    results.power = Double.valueOf(this.calc.inputP.getText().toString()).doubleValue() * this.calc.scaleP;
                    results.fromPowerCurrent();
                    this.calc.unitSpinnerR.setSelection(results.resistanceExponent);
                    this.calc.inputR.setText(df.format(results.resistance).replace(",", "."));
                    this.calc.unitSpinnerU.setSelection(results.voltageExponent);
                    this.calc.inputU.setText(df.format(results.voltage).replace(",", "."));
                    this.calc.checkR.setChecked(this.calc.changedR);
                    this.calc.checkU.setChecked(this.calc.changedU);
                    this.calc.checkI.setChecked(this.calc.changedI);
                    this.calc.checkP.setChecked(this.calc.changedP);
                }
            }
            // Voltage and power are the inputs here; resistance and current are derived.
            if (this.calc.checkU.isChecked() && this.calc.checkP.isChecked()) {
                if (this.calc.inputU.getText().length() == 0 || notANumber(this.calc.inputU.getText()) || this.calc.inputP.getText().length() == 0 || notANumber(this.calc.inputP.getText())) {
                    toast.setText(this.calc.fillInText);
                    toast.show();
                } else {
                    this.calc.changedR = false;
                    this.calc.changedI = false;
                    this.calc.changedU = true;
                    this.calc.changedP = true;
                    results.voltage = Double.valueOf(this.calc.inputU.getText().toString()).doubleValue() * this.calc.scaleU;
                    results.power = Double.valueOf(this.calc.inputP.getText().toString()).doubleValue() * this.calc.scaleP;
                    results.fromVoltagePower();
                    this.calc.unitSpinnerR.setSelection(results.resistanceExponent);
                    this.calc.inputR.setText(df.format(results.resistance).replace(",", "."));
                    this.calc.unitSpinnerI.setSelection(results.currentExponent);
                    this.calc.inputI.setText(df.format(results.current).replace(",", "."));
                    this.calc.checkR.setChecked(this.calc.changedR);
                    this.calc.checkU.setChecked(this.calc.changedU);
                    this.calc.checkI.setChecked(this.calc.changedI);
                    this.calc.checkP.setChecked(this.calc.changedP);
                }
            }
            // Applies the flags stored on calc whatever happened above. If the ticked pair failed
            // validation, these are the flags left by an earlier click.
            this.calc.checkR.setChecked(this.calc.changedR);
            this.calc.checkU.setChecked(this.calc.changedU);
            this.calc.checkI.setChecked(this.calc.changedI);
            this.calc.checkP.setChecked(this.calc.changedP);
        }
    }
}
