package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;

/**
 * Reads the parallel R, L and C inputs, converts them to the series equivalent and fills the
 * series fields.
 */
final class ParallelToSeriesClickListener implements View.OnClickListener {
    final lcr_parallel2series_calc _this;
    InputMethodManager inputManager;

    ParallelToSeriesClickListener(lcr_parallel2series_calc calc) {
        this._this = calc;
        this.inputManager = (InputMethodManager) this._this.getSystemService("input_method");
    }

    @Override
    public final void onClick(View view) {
        DecimalFormat f = new DecimalFormat("#.####");
        DecimalFormat f2 = new DecimalFormat("#.###E0");
        // A new converter is made for each click, so no values carry over from the previous
        // calculation.
        this._this.calcResult = new ParallelSeriesConverter();
        this.inputManager.hideSoftInputFromWindow(this._this.capacitanceParallelInput.getWindowToken(), 0);
        Toast t = Toast.makeText(this._this, "Hello", Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        // The scale field names do not match their spinners; for example spinnerRs sets
        // inductanceSeriesScale, which then divides Rs.
        this._this.ohmUnits = this._this.getResources().getStringArray(R.array.unit_ohm);
        this._this.ohmValues = this._this.getResources().getStringArray(R.array.unit_ohm_d);
        // ohmUnits and ohmValues are reused for every unit group, and index i pairs a unit name
        // with its multiplier.
        for (int i = 0; i < this._this.ohmUnits.length; i++) {
            if (this._this.spinnerRs.getSelectedItem().equals(this._this.ohmUnits[i])) {
                this._this.inductanceSeriesScale = Double.parseDouble(this._this.ohmValues[i]);
            }
            if (this._this.spinnerRp.getSelectedItem().equals(this._this.ohmUnits[i])) {
                this._this.resistanceSeriesScale = Double.parseDouble(this._this.ohmValues[i]);
            }
        }
        this._this.ohmUnits = this._this.getResources().getStringArray(R.array.unit_cap);
        this._this.ohmValues = this._this.getResources().getStringArray(R.array.unit_cap_d);
        for (int i2 = 0; i2 < this._this.ohmUnits.length; i2++) {
            if (this._this.spinnerCs.getSelectedItem().equals(this._this.ohmUnits[i2])) {
                this._this.capacitanceSeriesScale = Double.parseDouble(this._this.ohmValues[i2]);
            }
            if (this._this.spinnerCp.getSelectedItem().equals(this._this.ohmUnits[i2])) {
                this._this.inductanceParallelScale = Double.parseDouble(this._this.ohmValues[i2]);
            }
        }
        this._this.ohmUnits = this._this.getResources().getStringArray(R.array.unit_ind);
        this._this.ohmValues = this._this.getResources().getStringArray(R.array.unit_ind_d);
        for (int i3 = 0; i3 < this._this.ohmUnits.length; i3++) {
            if (this._this.spinnerLp.getSelectedItem().equals(this._this.ohmUnits[i3])) {
                this._this.capacitanceParallelScale = Double.parseDouble(this._this.ohmValues[i3]);
            }
            if (this._this.spinnerLs.getSelectedItem().equals(this._this.ohmUnits[i3])) {
                this._this.resistanceParallelScale = Double.parseDouble(this._this.ohmValues[i3]);
            }
        }
        this._this.ohmUnits = this._this.getResources().getStringArray(R.array.freq2);
        this._this.ohmValues = this._this.getResources().getStringArray(R.array.freq2_d);
        for (int i4 = 0; i4 < this._this.ohmUnits.length; i4++) {
            if (this._this.spinnerFrequency.getSelectedItem().equals(this._this.ohmUnits[i4])) {
                this._this.frequencyScale = Double.parseDouble(this._this.ohmValues[i4]);
            }
        }
        // Frequency is required; the other inputs fall back to an absent element when left empty.
        if (this._this.frequencyInput.getText().length() == 0 || this._this.frequencyInput.getText().toString().trim().length() == 0) {
            t.setText(this._this.frequencyHint);
            t.show();
            return;
        }
        // An empty C means no capacitor (0); an empty L or R means an open branch (+∞), which the
        // converter treats as absent.
        try {
        if (this._this.capacitanceParallelInput.getText().length() == 0 || this._this.capacitanceParallelInput.getText().toString().trim().length() == 0) {
            this._this.calcResult.capacitance = 0.0d;
        } else if (this._this.capacitanceParallelInput.getText().toString().equals("∞")) {
            this._this.calcResult.capacitance = Double.POSITIVE_INFINITY;
        } else if (this._this.capacitanceParallelInput.getText().toString().equals("-∞")) {
            this._this.calcResult.capacitance = Double.NEGATIVE_INFINITY;
        } else {
            this._this.calcResult.capacitance = new Double(this._this.capacitanceParallelInput.getText().toString()).doubleValue() * this._this.inductanceParallelScale;
        }
        if (this._this.inductanceParallelInput.getText().length() == 0 || this._this.inductanceParallelInput.getText().toString().trim().length() == 0) {
            this._this.calcResult.inductance = Double.POSITIVE_INFINITY;
        } else if (this._this.inductanceParallelInput.getText().toString().equals("∞")) {
            this._this.calcResult.inductance = Double.POSITIVE_INFINITY;
        } else if (this._this.inductanceParallelInput.getText().toString().equals("-∞")) {
            this._this.calcResult.inductance = Double.NEGATIVE_INFINITY;
        } else {
            this._this.calcResult.inductance = new Double(this._this.inductanceParallelInput.getText().toString()).doubleValue() * this._this.capacitanceParallelScale;
        }
        if (this._this.resistanceParallelInput.getText().length() == 0 || this._this.resistanceParallelInput.getText().toString().trim().length() == 0) {
            this._this.calcResult.resistance = Double.POSITIVE_INFINITY;
        } else if (this._this.resistanceParallelInput.getText().toString().equals("∞")) {
            this._this.calcResult.resistance = Double.POSITIVE_INFINITY;
        } else if (this._this.resistanceParallelInput.getText().toString().equals("-∞")) {
            this._this.calcResult.resistance = Double.NEGATIVE_INFINITY;
        } else {
            this._this.calcResult.resistance = new Double(this._this.resistanceParallelInput.getText().toString()).doubleValue() * this._this.resistanceSeriesScale;
        }
        // A frequency of zero gives ω = 0 and so infinite or NaN reactances.
        this._this.calcResult.frequency = new Double(this._this.frequencyInput.getText().toString()).doubleValue() * this._this.frequencyScale;
        } catch (NumberFormatException e) {
            return;
        }
        this._this.calcResult.computeParallel();
        // This sets resistanceScale and reactanceScale, which are read below, so it must run after
        // the conversion.
        lcr_parallel2series_calc.updateResultScales(this._this);
        // values outside 0.001 .. 1000 are shown in exponent form
        if (this._this.calcResult.resultReal / this._this.resistanceScale < 1000.0d && this._this.calcResult.resultReal / this._this.resistanceScale > 0.001d
                || this._this.calcResult.resultReal / this._this.resistanceScale == 0.0d) {
            this._this.resistanceInput.setText(f.format(this._this.calcResult.resultReal / this._this.resistanceScale).replace(",", "."));
        } else {
            this._this.resistanceInput.setText(f2.format(this._this.calcResult.resultReal / this._this.resistanceScale).replace(",", "."));
        }
        // An infinite series C means there is no capacitor, so the field is cleared and shows a
        // hint.
        if (this._this.calcResult.seriesCapacitance == Double.POSITIVE_INFINITY) {
            this._this.capacitanceSeriesInput.setText("");
            this._this.capacitanceSeriesInput.setHint("No C");
        } else if (this._this.calcResult.seriesCapacitance / this._this.capacitanceSeriesScale < 1000.0d && this._this.calcResult.seriesCapacitance / this._this.capacitanceSeriesScale > 0.001d
                || this._this.calcResult.seriesCapacitance / this._this.capacitanceSeriesScale == 0.0d) {
            this._this.capacitanceSeriesInput.setText(f.format(this._this.calcResult.seriesCapacitance / this._this.capacitanceSeriesScale).replace(",", "."));
        } else {
            this._this.capacitanceSeriesInput.setText(f2.format(this._this.calcResult.seriesCapacitance / this._this.capacitanceSeriesScale).replace(",", "."));
        }
        if (this._this.calcResult.seriesInductance == 0.0d) {
            this._this.inductanceSeriesInput.setText("");
            this._this.inductanceSeriesInput.setHint("No L");
        } else if (this._this.calcResult.seriesInductance / this._this.resistanceParallelScale < 1000.0d && this._this.calcResult.seriesInductance / this._this.resistanceParallelScale > 0.001d
                || this._this.calcResult.seriesInductance / this._this.resistanceParallelScale == 0.0d) {
            this._this.inductanceSeriesInput.setText(f.format(this._this.calcResult.seriesInductance / this._this.resistanceParallelScale).replace(",", "."));
        } else {
            this._this.inductanceSeriesInput.setText(f2.format(this._this.calcResult.seriesInductance / this._this.resistanceParallelScale).replace(",", "."));
        }
        if (this._this.calcResult.qualityFactor < 1000.0d && this._this.calcResult.qualityFactor > 0.001d || this._this.calcResult.qualityFactor == 0.0d) {
            this._this.qualityInput.setText(f.format(this._this.calcResult.qualityFactor).replace(",", "."));
        } else {
            this._this.qualityInput.setText(f2.format(this._this.calcResult.qualityFactor).replace(",", "."));
        }
        // Zero series R (a lossless network) shows a hint instead of a value.
        if (this._this.calcResult.seriesResistance == 0.0d) {
            this._this.resistanceSeriesInput.setText("");
            this._this.resistanceSeriesInput.setHint("No R");
        } else if (Math.abs(this._this.calcResult.seriesResistance / this._this.inductanceSeriesScale) < 1000.0d && Math.abs(this._this.calcResult.seriesResistance / this._this.inductanceSeriesScale) > 0.001d
                || this._this.calcResult.seriesResistance / this._this.inductanceSeriesScale == 0.0d) {
            this._this.resistanceSeriesInput.setText(f.format(this._this.calcResult.seriesResistance / this._this.inductanceSeriesScale).replace(",", "."));
        } else {
            this._this.resistanceSeriesInput.setText(f2.format(this._this.calcResult.seriesResistance / this._this.inductanceSeriesScale).replace(",", "."));
        }
        // Reactance uses the absolute value so negative capacitive values follow the same range
        // rule.
        if (Math.abs(this._this.calcResult.reactance / this._this.reactanceScale) < 1000.0d && Math.abs(this._this.calcResult.reactance / this._this.reactanceScale) > 0.001d
                || this._this.calcResult.reactance / this._this.reactanceScale == 0.0d) {
            this._this.reactanceInput.setText(f.format(this._this.calcResult.reactance / this._this.reactanceScale).replace(",", "."));
        } else {
            this._this.reactanceInput.setText(f2.format(this._this.calcResult.reactance / this._this.reactanceScale).replace(",", "."));
        }
    }
}
