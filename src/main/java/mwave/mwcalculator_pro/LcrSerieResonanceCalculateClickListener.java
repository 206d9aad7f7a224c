/*
 * Each click runs in a fixed order: hide the keyboard, reload the four input multipliers, check
 * the fields the chosen mode needs, then fill a fresh solver, solve, pick result units, and write
 * every field back. The multipliers, the solver and the result multipliers are all fields on the
 * calc screen, which this listener reads and overwrites.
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
 * Calculate button of the series LCR resonance screen. The checked radio picks the unknown (C, L,
 * Fr or R); the inputs are scaled to base units, solved with LcrSolver, and the results written
 * back: the unknown in its spinner's unit, Z, Rs and Rp in the unit selectResultUnits picks.
 * An empty optional R counts as unknown, which gives an infinite Q and zero bandwidth.
 */
final class LcrSerieResonanceCalculateClickListener implements View.OnClickListener {
	final lcr_serie_resonance_calc calc;
	final InputMethodManager inputManager;
	/**
	 * The plain format keeps up to three decimals; formatExp gives a mantissa with up to three
	 * decimals in scientific notation.
	 */
	final DecimalFormat format = new DecimalFormat("#.###");
	final DecimalFormat formatExp = new DecimalFormat("#.###E0");

	LcrSerieResonanceCalculateClickListener(lcr_serie_resonance_calc calc) {
		this.calc = calc;
		inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Reloads calc.units and calc.unitValues on every call, then returns the value paired with the
	 * spinner's selected label, or 1.0 if none matches. For example, a selected label paired with
	 * "1E-9" gives 1e-9.
	 */
	private double factor(Spinner spinner, int labels, int values) {
		calc.units = calc.getResources().getStringArray(labels);
		calc.unitValues = calc.getResources().getStringArray(values);
		double result = 1.0;
		for (int i = 0; i < calc.units.length; i++) {
			if (spinner.getSelectedItem().equals(calc.units[i])) result = Double.parseDouble(calc.unitValues[i]);
		}
		return result;
	}

	/**
	 * No text and a single space both count as empty.
	 */
	private static boolean empty(EditText field) {
		return field.getText().length() == 0 || field.getText().toString().equals(" ");
	}

	/**
	 * The infinity sign gives positive infinity, unscaled. Any other non-numeric text throws
	 * NumberFormatException, which onClick catches.
	 */
	private static double read(EditText field, double scale) {
		if (field.getText().toString().equals("\u221e")) return Double.POSITIVE_INFINITY;
		return new Double(field.getText().toString()) * scale;
	}

	/**
	 * Plain format for 0.001 < |value| < 1000, or for exactly zero, so 0.5 stays 0.5 but 4700
	 * becomes 4.7E3. Commas become dots so that comma-decimal locales still write text that read
	 * can parse.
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
		inputManager.hideSoftInputFromWindow(calc.zInput.getWindowToken(), 0);
		// Reloaded on every click so spinner changes made since the last run take effect.
		calc.cMultiplier = factor(calc.spinnerC, R.array.unit_cap, R.array.unit_cap_d);
		calc.lMultiplier = factor(calc.spinnerL, R.array.unit_ind, R.array.unit_ind_d);
		calc.frMultiplier = factor(calc.spinnerFr, R.array.freq2, R.array.freq2_d);
		calc.rMultiplier = factor(calc.spinnerR, R.array.unit_ohm, R.array.unit_ohm_d);

		// Each mode needs its two defining inputs, and R mode also needs Q. R is optional in the
		// other modes.
		boolean missing = (calc.cRadio.isChecked() && (empty(calc.lInput) || empty(calc.frInput)))
				|| (calc.lRadio.isChecked() && (empty(calc.cInput) || empty(calc.frInput)))
				|| (calc.radioFr.isChecked() && (empty(calc.cInput) || empty(calc.lInput)))
				|| (calc.radioR.isChecked() && (empty(calc.cInput) || empty(calc.lInput) || empty(calc.qInput)));
		if (missing) {
			Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}

		calc.results = new LcrSolver();
		LcrSolver s = calc.results;
		try {
		// NaN marks R as unknown, either because it is the target or because it was left empty.
		s.resistance = (calc.radioR.isChecked() || empty(calc.rInput)) ? Double.NaN : read(calc.rInput, calc.rMultiplier);
		if (calc.cRadio.isChecked()) {
			s.inductance = read(calc.lInput, calc.lMultiplier);
			s.frequency = read(calc.frInput, calc.frMultiplier);
			s.solveCapacitance();
		} else if (calc.lRadio.isChecked()) {
			s.capacitance = read(calc.cInput, calc.cMultiplier);
			s.frequency = read(calc.frInput, calc.frMultiplier);
			s.solveInductance();
		} else if (calc.radioFr.isChecked()) {
			s.capacitance = read(calc.cInput, calc.cMultiplier);
			s.inductance = read(calc.lInput, calc.lMultiplier);
			s.solveFrequency();
		} else if (calc.radioR.isChecked()) {
			s.capacitance = read(calc.cInput, calc.cMultiplier);
			s.inductance = read(calc.lInput, calc.lMultiplier);
			s.qFactor = read(calc.qInput, 1.0);
			s.solveResistance();
		} else {
			// With no radio checked, nothing is solved or shown.
			return;
		}
		} catch (NumberFormatException e) {
			Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		// Result units are picked only after solving; the divisions below use the multipliers on
		// calc.
		lcr_serie_resonance_calc.selectResultUnits(calc);

		// The inputs are written back too, so the solved unknown appears in its spinner's unit.
		show(calc.cInput, s.capacitance / calc.cMultiplier);
		show(calc.lInput, s.inductance / calc.lMultiplier);
		show(calc.frInput, s.frequency / calc.frMultiplier);
		// R is overwritten only when it was the unknown, so an empty optional R stays empty.
		if (calc.radioR.isChecked()) show(calc.rInput, s.resistance / calc.rMultiplier);
		show(calc.qInput, s.qFactor);
		// A NaN resistance fails this test, so these four fields are blanked instead of formatted.
		if (s.resistance >= 0.0) {
			show(calc.ndfInput, s.dampingFactor);
			show(calc.zInput, s.characteristicImpedance / calc.zMultiplier);
			show(calc.rsInput, s.baseResistance / calc.rsMultiplier);
			show(calc.rpInput, s.lossResistance / calc.rpMultiplier);
		} else {
			calc.ndfInput.setText("");
			calc.zInput.setText("");
			calc.rsInput.setText("");
			calc.rpInput.setText("");
		}
		// Bandwidth and both bounds are shown in every case.
		show(calc.bwInput, s.bandwidth / calc.bwMultiplier);
		show(calc.xsInput, s.lowerBound / calc.xsMultiplier);
		show(calc.xpInput, s.upperBound / calc.xpMultiplier);
	}
}
