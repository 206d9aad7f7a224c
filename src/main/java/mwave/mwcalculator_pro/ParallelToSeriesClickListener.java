/*
 * Handles a click on the parallel-to-series screen. It reads the parallel R, L and C and the
 * frequency, runs ParallelSeriesConverter.computeParallel, and writes the series resistance,
 * capacitance, inductance, Q and reactance back to the activity. Each click stores a new converter
 * in the activity's calcResult. The activity's ohmUnits and ohmValues arrays are reused as scratch
 * space for each unit lookup in turn. Blank parallel fields mean a missing part, following the
 * converter's conventions, and an output for a missing series part is emptied and given a hint
 * instead of a number.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

final class ParallelToSeriesClickListener implements View.OnClickListener {
    final lcr_parallel2series_calc calc;
    InputMethodManager inputManager;

    ParallelToSeriesClickListener(lcr_parallel2series_calc calc) {
        this.calc = calc;
        // The input method service is fetched once and used on every click to close the keyboard.
        this.inputManager = (InputMethodManager) this.calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View view) {
        DecimalFormat f = new DecimalFormat("#.####");
        DecimalFormat f2 = new DecimalFormat("#.###E0");
        this.calc.calcResult = new ParallelSeriesConverter();
        this.inputManager.hideSoftInputFromWindow(this.calc.capacitanceParallelInput.getWindowToken(), 0);
        // The placeholder text is replaced by frequencyHint before this toast is shown, and it is
        // shown only when the frequency is blank.
        Toast t = Toast.makeText(this.calc, "Hello", Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        // ohmUnits and ohmValues are overwritten by each of the four lookups, so after this method
        // they hold the frequency arrays.
        this.calc.ohmUnits = this.calc.getResources().getStringArray(R.array.unit_ohm);
        this.calc.ohmValues = this.calc.getResources().getStringArray(R.array.unit_ohm_d);
        // spinnerRs fills inductanceSeriesScale, which later divides the series resistance.
        // spinnerRp fills resistanceSeriesScale, which multiplies the parallel resistance input.
        // An unmatched selection keeps the earlier factor.
        for (int i = 0; i < this.calc.ohmUnits.length; i++) {
            if (this.calc.spinnerRs.getSelectedItem().equals(this.calc.ohmUnits[i])) {
                this.calc.inductanceSeriesScale = Double.parseDouble(this.calc.ohmValues[i]);
            }
            if (this.calc.spinnerRp.getSelectedItem().equals(this.calc.ohmUnits[i])) {
                this.calc.resistanceSeriesScale = Double.parseDouble(this.calc.ohmValues[i]);
            }
        }
        this.calc.ohmUnits = this.calc.getResources().getStringArray(R.array.unit_cap);
        this.calc.ohmValues = this.calc.getResources().getStringArray(R.array.unit_cap_d);
        // spinnerCs fills capacitanceSeriesScale for the series capacitance output, and spinnerCp
        // fills inductanceParallelScale, which scales the parallel capacitance input.
        for (int i2 = 0; i2 < this.calc.ohmUnits.length; i2++) {
            if (this.calc.spinnerCs.getSelectedItem().equals(this.calc.ohmUnits[i2])) {
                this.calc.capacitanceSeriesScale = Double.parseDouble(this.calc.ohmValues[i2]);
            }
            if (this.calc.spinnerCp.getSelectedItem().equals(this.calc.ohmUnits[i2])) {
                this.calc.inductanceParallelScale = Double.parseDouble(this.calc.ohmValues[i2]);
            }
        }
        this.calc.ohmUnits = this.calc.getResources().getStringArray(R.array.unit_ind);
        this.calc.ohmValues = this.calc.getResources().getStringArray(R.array.unit_ind_d);
        // spinnerLp fills capacitanceParallelScale, which scales the parallel inductance input,
        // and spinnerLs fills resistanceParallelScale, which divides the series inductance output.
        for (int i3 = 0; i3 < this.calc.ohmUnits.length; i3++) {
            if (this.calc.spinnerLp.getSelectedItem().equals(this.calc.ohmUnits[i3])) {
                this.calc.capacitanceParallelScale = Double.parseDouble(this.calc.ohmValues[i3]);
            }
            if (this.calc.spinnerLs.getSelectedItem().equals(this.calc.ohmUnits[i3])) {
                this.calc.resistanceParallelScale = Double.parseDouble(this.calc.ohmValues[i3]);
            }
        }
        this.calc.ohmUnits = this.calc.getResources().getStringArray(R.array.freq2);
        this.calc.ohmValues = this.calc.getResources().getStringArray(R.array.freq2_d);
        for (int i4 = 0; i4 < this.calc.ohmUnits.length; i4++) {
            if (this.calc.spinnerFrequency.getSelectedItem().equals(this.calc.ohmUnits[i4])) {
                this.calc.frequencyScale = Double.parseDouble(this.calc.ohmValues[i4]);
            }
        }
        // Frequency is the only required input: if it is blank or whitespace, frequencyHint is
        // shown and the click stops before anything is parsed.
        if (this.calc.frequencyInput.getText().length() == 0 || this.calc.frequencyInput.getText().toString().trim().length() == 0) {
            t.setText(this.calc.frequencyHint);
            t.show();
            return;
        }
        // Any field that fails to parse ends the click silently, with no toast and the previous
        // outputs left in place.
        try {
        if (this.calc.capacitanceParallelInput.getText().length() == 0 || this.calc.capacitanceParallelInput.getText().toString().trim().length() == 0) {
            // A blank or whitespace capacitance means no capacitor, which the converter reads as
            // 0.
            this.calc.calcResult.capacitance = 0.0d;
        } else if (this.calc.capacitanceParallelInput.getText().toString().equals("∞")) {
            // The exact strings ∞ and -∞ are accepted in place of a number and skip the unit
            // factor.
            this.calc.calcResult.capacitance = Double.POSITIVE_INFINITY;
        } else if (this.calc.capacitanceParallelInput.getText().toString().equals("-∞")) {
            this.calc.calcResult.capacitance = Double.NEGATIVE_INFINITY;
        } else {
            this.calc.calcResult.capacitance = new Double(this.calc.capacitanceParallelInput.getText().toString()).doubleValue() * this.calc.inductanceParallelScale;
        }
        if (this.calc.inductanceParallelInput.getText().length() == 0 || this.calc.inductanceParallelInput.getText().toString().trim().length() == 0) {
            // A blank inductance means no inductor and becomes positive infinity, the same as
            // typing ∞.
            this.calc.calcResult.inductance = Double.POSITIVE_INFINITY;
        } else if (this.calc.inductanceParallelInput.getText().toString().equals("∞")) {
            this.calc.calcResult.inductance = Double.POSITIVE_INFINITY;
        } else if (this.calc.inductanceParallelInput.getText().toString().equals("-∞")) {
            this.calc.calcResult.inductance = Double.NEGATIVE_INFINITY;
        } else {
            this.calc.calcResult.inductance = new Double(this.calc.inductanceParallelInput.getText().toString()).doubleValue() * this.calc.capacitanceParallelScale;
        }
        if (this.calc.resistanceParallelInput.getText().length() == 0 || this.calc.resistanceParallelInput.getText().toString().trim().length() == 0) {
            // A blank resistance means no resistor and becomes positive infinity.
            this.calc.calcResult.resistance = Double.POSITIVE_INFINITY;
        } else if (this.calc.resistanceParallelInput.getText().toString().equals("∞")) {
            this.calc.calcResult.resistance = Double.POSITIVE_INFINITY;
        } else if (this.calc.resistanceParallelInput.getText().toString().equals("-∞")) {
            this.calc.calcResult.resistance = Double.NEGATIVE_INFINITY;
        } else {
            this.calc.calcResult.resistance = new Double(this.calc.resistanceParallelInput.getText().toString()).doubleValue() * this.calc.resistanceSeriesScale;
        }
        // The frequency was already checked for blankness but can still fail to parse here.
        this.calc.calcResult.frequency = new Double(this.calc.frequencyInput.getText().toString()).doubleValue() * this.calc.frequencyScale;
        } catch (NumberFormatException e) {
            return;
        }
        // Example: with C blank, R = 100 and an inductance where ωL = 100, the converter takes its
        // R-parallel-L branch. That yields 50 Ω and +50 Ω of reactance, so the series C field gets
        // the hint No C.
        this.calc.calcResult.computeParallel();
        // resistanceScale and reactanceScale are not set in this method but are read after this
        // call, so the call must stay between the computation and the output code.
        lcr_parallel2series_calc.updateResultScales(this.calc);
        // values outside 0.001 .. 1000 are shown in exponent form
        if (this.calc.calcResult.resultReal / this.calc.resistanceScale < 1000.0d && this.calc.calcResult.resultReal / this.calc.resistanceScale > 0.001d
                || this.calc.calcResult.resultReal / this.calc.resistanceScale == 0.0d) {
            // This test has no absolute value, so a negative result takes the exponent branch,
            // unlike the series resistance and reactance tests below.
            this.calc.resistanceInput.setText(f.format(this.calc.calcResult.resultReal / this.calc.resistanceScale).replace(",", "."));
        } else {
            // f2 gives at most three decimals in exponent form, one fewer than f gives in plain
            // form.
            this.calc.resistanceInput.setText(f2.format(this.calc.calcResult.resultReal / this.calc.resistanceScale).replace(",", "."));
        }
        // Infinity means no series capacitor, so the field is cleared and the hint No C shows
        // instead. Otherwise the value is divided by the spinnerCs factor.
        if (this.calc.calcResult.seriesCapacitance == Double.POSITIVE_INFINITY) {
            this.calc.capacitanceSeriesInput.setText("");
            this.calc.capacitanceSeriesInput.setHint("No C");
        } else if (this.calc.calcResult.seriesCapacitance / this.calc.capacitanceSeriesScale < 1000.0d && this.calc.calcResult.seriesCapacitance / this.calc.capacitanceSeriesScale > 0.001d
                || this.calc.calcResult.seriesCapacitance / this.calc.capacitanceSeriesScale == 0.0d) {
            this.calc.capacitanceSeriesInput.setText(f.format(this.calc.calcResult.seriesCapacitance / this.calc.capacitanceSeriesScale).replace(",", "."));
        } else {
            this.calc.capacitanceSeriesInput.setText(f2.format(this.calc.calcResult.seriesCapacitance / this.calc.capacitanceSeriesScale).replace(",", "."));
        }
        // Zero inductance, set for a capacitive or zero reactance, clears the field and shows the
        // hint No L.
        if (this.calc.calcResult.seriesInductance == 0.0d) {
            this.calc.inductanceSeriesInput.setText("");
            this.calc.inductanceSeriesInput.setHint("No L");
        } else if (this.calc.calcResult.seriesInductance / this.calc.resistanceParallelScale < 1000.0d && this.calc.calcResult.seriesInductance / this.calc.resistanceParallelScale > 0.001d
                || this.calc.calcResult.seriesInductance / this.calc.resistanceParallelScale == 0.0d) {
            this.calc.inductanceSeriesInput.setText(f.format(this.calc.calcResult.seriesInductance / this.calc.resistanceParallelScale).replace(",", "."));
        } else {
            this.calc.inductanceSeriesInput.setText(f2.format(this.calc.calcResult.seriesInductance / this.calc.resistanceParallelScale).replace(",", "."));
        }
        // Q has no unit factor. An infinite Q, from zero series resistance with nonzero reactance,
        // fails the range test and goes to f2.
        if (this.calc.calcResult.qualityFactor < 1000.0d && this.calc.calcResult.qualityFactor > 0.001d || this.calc.calcResult.qualityFactor == 0.0d) {
            this.calc.qualityInput.setText(f.format(this.calc.calcResult.qualityFactor).replace(",", "."));
        } else {
            this.calc.qualityInput.setText(f2.format(this.calc.calcResult.qualityFactor).replace(",", "."));
        }
        // Zero series resistance arises when no parallel resistor was entered and shows the hint
        // No R. The range test compares absolute values, so a small negative result stays in plain
        // form.
        if (this.calc.calcResult.seriesResistance == 0.0d) {
            this.calc.resistanceSeriesInput.setText("");
            this.calc.resistanceSeriesInput.setHint("No R");
        } else if (Math.abs(this.calc.calcResult.seriesResistance / this.calc.inductanceSeriesScale) < 1000.0d && Math.abs(this.calc.calcResult.seriesResistance / this.calc.inductanceSeriesScale) > 0.001d
                || this.calc.calcResult.seriesResistance / this.calc.inductanceSeriesScale == 0.0d) {
            this.calc.resistanceSeriesInput.setText(f.format(this.calc.calcResult.seriesResistance / this.calc.inductanceSeriesScale).replace(",", "."));
        } else {
            this.calc.resistanceSeriesInput.setText(f2.format(this.calc.calcResult.seriesResistance / this.calc.inductanceSeriesScale).replace(",", "."));
        }
        // Reactance keeps its sign: −50 with a factor of 1 passes the absolute-value test and is
        // written as -50.
        if (Math.abs(this.calc.calcResult.reactance / this.calc.reactanceScale) < 1000.0d && Math.abs(this.calc.calcResult.reactance / this.calc.reactanceScale) > 0.001d
                || this.calc.calcResult.reactance / this.calc.reactanceScale == 0.0d) {
            this.calc.reactanceInput.setText(f.format(this.calc.calcResult.reactance / this.calc.reactanceScale).replace(",", "."));
        } else {
            this.calc.reactanceInput.setText(f2.format(this.calc.calcResult.reactance / this.calc.reactanceScale).replace(",", "."));
        }
    }
}
