/*
 * Every click hides the keyboard, replaces calc.calcResult with a new converter, checks that a
 * frequency was entered, resolves each unit spinner to a multiplier, parses the series inputs in
 * base units, then computes and writes results divided by the chosen output units. Missing
 * frequency shows a toast; a parse error returns silently.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;

/**
 * Series-to-parallel button of the LCR conversion screen: reads Cs, Ls, Rs and f, converts them
 * with ParallelSeriesConverter.computeSeries and writes Cp, Lp, Rp, Q and the impedance R + jX.
 * An empty Cs means no capacitor (infinite), an empty Ls or Rs means none (0).
 */
final class SeriesToParallelClickListener implements View.OnClickListener {
    final lcr_parallel2series_calc calc;
    final InputMethodManager inputManager;

    SeriesToParallelClickListener(lcr_parallel2series_calc calc) {
        this.calc = calc;
        this.inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Label and value arrays are parallel by index; the last label equal to the selection wins,
     * and 1.0 is returned when none matches, so an unknown unit leaves values unscaled.
     */
    private double factor(Spinner spinner, int labels, int values) {
        String[] l = calc.getResources().getStringArray(labels);
        String[] v = calc.getResources().getStringArray(values);
        double result = 1.0;
        for (int i = 0; i < l.length; i++) {
            if (spinner.getSelectedItem().equals(l[i])) result = Double.parseDouble(v[i]);
        }
        return result;
    }

    /**
     * Empty or single-space text returns the given default without scaling, and "∞" returns
     * positive infinity unscaled; for example an empty Cs gives infinity while an empty Ls gives
     * 0. Other text is parsed and scaled, throwing NumberFormatException if it is not a number.
     */
    private static double read(String text, double empty, double scale) {
        if (text.length() == 0 || text.equals(" ")) return empty;
        if (text.equals("∞")) return Double.POSITIVE_INFINITY;
        return new Double(text).doubleValue() * scale;
    }

    private static String show(DecimalFormat f, DecimalFormat f2, double value) {
        // Unlike the series capacitor screen this compares absolute values, so a reactance of -250
        // gets the plain format while 0.0005 or -0.0005 get the three-decimal exponent format.
        if (Math.abs(value) < 1000.0d && Math.abs(value) > 0.001d || value == 0.0d) return f.format(value).replace(",", ".");
        return f2.format(value).replace(",", ".");
    }

    @Override
    public final void onClick(View view) {
        DecimalFormat f = new DecimalFormat("#.####");
        DecimalFormat f2 = new DecimalFormat("#.###E0");
        calc.calcResult = new ParallelSeriesConverter();
        inputManager.hideSoftInputFromWindow(calc.capacitanceSeriesInput.getWindowToken(), 0);
        // Frequency has no default in read, so it is checked first; returning here leaves the
        // previous outputs on screen.
        if (calc.frequencyInput.getText().length() == 0 || calc.frequencyInput.getText().equals(" ")) {
            Toast t = Toast.makeText(calc, calc.frequencyHint, Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
            return;
        }
        double cpScale = factor(calc.spinnerCp, R.array.unit_cap, R.array.unit_cap_d);
        double lpScale = factor(calc.spinnerLp, R.array.unit_ind, R.array.unit_ind_d);
        double rpScale = factor(calc.spinnerRp, R.array.unit_ohm, R.array.unit_ohm_d);
        // A parse failure returns without a message, leaving calcResult partly filled and the
        // output fields unchanged.
        try {
        calc.calcResult.seriesCapacitance = read(calc.capacitanceSeriesInput.getText().toString(), Double.POSITIVE_INFINITY, factor(calc.spinnerCs, R.array.unit_cap, R.array.unit_cap_d));
        calc.calcResult.seriesInductance = read(calc.inductanceSeriesInput.getText().toString(), 0.0d, factor(calc.spinnerLs, R.array.unit_ind, R.array.unit_ind_d));
        calc.calcResult.seriesResistance = read(calc.resistanceSeriesInput.getText().toString(), 0.0d, factor(calc.spinnerRs, R.array.unit_ohm, R.array.unit_ohm_d));
        calc.calcResult.frequency = new Double(calc.frequencyInput.getText().toString()).doubleValue() * factor(calc.spinnerFrequency, R.array.freq2, R.array.freq2_d);
        } catch (NumberFormatException e) {
            return;
        }
        calc.calcResult.computeSeries();
        // Runs after computeSeries and before the resistance and reactance outputs are divided by
        // calc.resistanceScale and calc.reactanceScale.
        lcr_parallel2series_calc.updateResultScales(calc);

        calc.resistanceInput.setText(show(f, f2, calc.calcResult.resultReal / calc.resistanceScale));
        calc.reactanceInput.setText(show(f, f2, calc.calcResult.reactance / calc.reactanceScale));
        calc.qualityInput.setText(show(f, f2, calc.calcResult.qualityFactor));
        if (calc.calcResult.capacitance == 0.0d) {
            // The text is cleared so the hint can show; a zero parallel capacitance, or an
            // infinite inductance or resistance below, means that element is absent.
            calc.capacitanceParallelInput.setText("");
            calc.capacitanceParallelInput.setHint("No C");
        } else {
            calc.capacitanceParallelInput.setText(show(f, f2, calc.calcResult.capacitance / cpScale));
        }
        if (calc.calcResult.inductance == Double.POSITIVE_INFINITY) {
            calc.inductanceParallelInput.setText("");
            calc.inductanceParallelInput.setHint("No L");
        } else {
            calc.inductanceParallelInput.setText(show(f, f2, calc.calcResult.inductance / lpScale));
        }
        if (calc.calcResult.resistance == Double.POSITIVE_INFINITY) {
            calc.resistanceParallelInput.setText("");
            calc.resistanceParallelInput.setHint("No R");
        } else {
            calc.resistanceParallelInput.setText(show(f, f2, calc.calcResult.resistance / rpScale));
        }
    }
}
