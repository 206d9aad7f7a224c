/*
 * On each click the handler rereads the four unit spinners into factors on the screen and checks
 * that the inputs needed for the checked unknown are filled in. It then solves a fresh
 * ResonanceCalc in base units and writes the values back, each divided by its display factor.
 * State is shared through the screen's fields: the factors, unitNames, unitFactors and values are
 * all written here. When input is missing or cannot be parsed, the click stops at the fill-in
 * toast before any field is rewritten.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Calculate button of the parallel LCR resonance screen. The checked radio picks the unknown (C,
 * L, Fr or R); ResonanceCalc solves it, with R = Q*sqrt(L/C) at resonance. An empty optional R
 * counts as an open (infinite) resistor, which gives an infinite Q and zero bandwidth.
 */
final class ParallelResonanceCalculateListener implements View.OnClickListener {
	final lcr_parallel_resonance_calc calc;
	final InputMethodManager inputManager;
	final DecimalFormat format = new DecimalFormat("#.###");
	final DecimalFormat formatExp = new DecimalFormat("#.###E0");

	ParallelResonanceCalculateListener(lcr_parallel_resonance_calc calc) {
		this.calc = calc;
		inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Returns the factor paired with the spinner's selected text, or 1.0 when nothing matches. As
	 * a side effect it leaves both arrays in calc.unitNames and calc.unitFactors, so after onClick
	 * they hold the ohm lookup.
	 */
	private double factor(Spinner spinner, int labels, int values) {
		calc.unitNames = calc.getResources().getStringArray(labels);
		calc.unitFactors = calc.getResources().getStringArray(values);
		double result = 1.0;
		for (int i = 0; i < calc.unitNames.length; i++) {
			if (spinner.getSelectedItem().equals(calc.unitNames[i])) result = Double.parseDouble(calc.unitFactors[i]);
		}
		return result;
	}

	/**
	 * A field holding a single space also counts as empty.
	 */
	private static boolean empty(EditText field) {
		return field.getText().length() == 0 || field.getText().toString().equals(" ");
	}

	/**
	 * The infinity sign is the text DecimalFormat writes for an infinite value, so a shown
	 * infinite result reads back as infinity. Any other non-numeric text throws
	 * NumberFormatException, which onClick catches.
	 */
	private static double read(EditText field, double scale) {
		if (field.getText().toString().equals("\u221e")) return Double.POSITIVE_INFINITY;
		return new Double(field.getText().toString()) * scale;
	}

	/**
	 * Example: 47.25 takes the plain branch, while 0.0005, 5000 and infinity take the exponent
	 * branch. Commas become points so that read can parse the text again.
	 */
	private void show(EditText field, double value) {
		if ((Math.abs(value) < 1000 && Math.abs(value) > 0.001) || value == 0) {
			field.setText(format.format(value).replace(",", "."));
		} else {
			field.setText(formatExp.format(value).replace(",", "."));
		}
	}

	@Override
	public final void onClick(View v) {
		inputManager.hideSoftInputFromWindow(calc.impedanceField.getWindowToken(), 0);
		calc.capacitanceFactor = factor(calc.capacitanceSpinner, R.array.unit_cap, R.array.unit_cap_d);
		calc.inductanceFactor = factor(calc.inductanceSpinner, R.array.unit_ind, R.array.unit_ind_d);
		calc.frequencyInputFactor = factor(calc.frequencySpinner, R.array.freq2, R.array.freq2_d);
		calc.resistanceFactorV = factor(calc.resistanceSpinner, R.array.unit_ohm, R.array.unit_ohm_d);

		// Each unknown needs only the inputs it is solved from. R mode also needs Q but never the
		// frequency.
		boolean missing = (calc.capacitanceRadio.isChecked() && (empty(calc.inductanceField) || empty(calc.frequencyField)))
				|| (calc.inductanceRadio.isChecked() && (empty(calc.capacitanceValueField) || empty(calc.frequencyField)))
				|| (calc.frequencyRadio.isChecked() && (empty(calc.capacitanceValueField) || empty(calc.inductanceField)))
				|| (calc.resistanceRadio.isChecked() && (empty(calc.capacitanceValueField) || empty(calc.inductanceField) || empty(calc.qualityField)));
		if (missing) {
			Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}

		calc.values = new ResonanceCalc();
		ResonanceCalc r = calc.values;
		try {
		if (calc.resistanceRadio.isChecked()) {
			r.capacitance = read(calc.capacitanceValueField, calc.capacitanceFactor);
			r.inductance = read(calc.inductanceField, calc.inductanceFactor);
			r.qualityFactor = read(calc.qualityField, 1.0);
			// In R mode the frequency is derived from C and L, and Q is taken exactly as typed.
			r.computeFrequency();
		} else {
			if (calc.capacitanceRadio.isChecked()) {
				r.inductance = read(calc.inductanceField, calc.inductanceFactor);
				r.frequency = read(calc.frequencyField, calc.frequencyInputFactor);
				r.computeCapacitance();
			} else if (calc.inductanceRadio.isChecked()) {
				r.capacitance = read(calc.capacitanceValueField, calc.capacitanceFactor);
				r.frequency = read(calc.frequencyField, calc.frequencyInputFactor);
				r.computeInductance();
			} else if (calc.frequencyRadio.isChecked()) {
				r.capacitance = read(calc.capacitanceValueField, calc.capacitanceFactor);
				r.inductance = read(calc.inductanceField, calc.inductanceFactor);
				r.computeFrequency();
			} else {
				// When no radio is checked, the click ends without output, leaving an unsolved
				// values object on calc.
				return;
			}
			r.impedance = empty(calc.resistanceField) ? Double.POSITIVE_INFINITY : read(calc.resistanceField, calc.resistanceFactorV);
			r.computeQualityFactor();
		}
		} catch (NumberFormatException e) {
			// Unparsable text gets the same toast as an empty field, and no result is shown.
			Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		// The result factors used below, such as frequencyFactor and impedanceFactor, are read
		// only after this call.
		calc.updateResultUnits();

		// The inputs are rewritten too, each in its own unit, so the solved value appears in its
		// field and the typed values come back reformatted.
		show(calc.capacitanceValueField, r.capacitance / calc.capacitanceFactor);
		show(calc.inductanceField, r.inductance / calc.inductanceFactor);
		show(calc.frequencyField, r.frequency / calc.frequencyInputFactor);
		if (calc.resistanceRadio.isChecked()) show(calc.resistanceField, r.impedance / calc.resistanceFactorV);
		show(calc.qualityField, r.qualityFactor);
		// Damping ratio 1/(2Q): Q = 5 gives 0.1, and an infinite Q gives 0.
		show(calc.dampingField, 1.0 / (2.0 * r.qualityFactor));
		// capacitanceField receives the bandwidth in frequencyFactor units. The lines after it put
		// the impedance into three fields with different factors, the phase into
		// reactanceSeriesField and upperLimit into reactanceParallelField.
		show(calc.capacitanceField, r.bandwidth / calc.frequencyFactor);
		show(calc.impedanceField, r.impedance / calc.impedanceFactor);
		show(calc.resistanceSeriesField, r.impedance / calc.resistanceSeriesFactor);
		show(calc.resistanceParallelField, r.impedance / calc.resistanceParallelFactor);
		show(calc.reactanceSeriesField, r.phase / calc.reactanceSeriesFactor);
		show(calc.reactanceParallelField, r.upperLimit / calc.reactanceParallelFactor);
	}
}
