/*
 * Computes the impedance of a capacitor in parallel with a series resistor and inductor whenever
 * the calculate view is clicked, then writes impedance, resonance, Q, bandwidth and both impedance
 * parts back to the activity. Each selected spinner unit becomes a multiplier from paired string
 * arrays. The four inputs are scaled to base units and handed to a fresh SeriesRlcModel, and every
 * result is divided by the factor of its own output field before formatting. The factors live on
 * the activity, so they persist from one click to the next. Missing or unparsable input ends the
 * click with a centred toast and leaves the outputs untouched.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

/**
 * Keeps no calculation state of its own; every input, factor and output view belongs to the
 * activity passed in.
 */
final class ParallelImpedanceClickListener implements View.OnClickListener {
	final lcr2_parallel_impedance_calc activity;
	InputMethodManager inputManager;

	ParallelImpedanceClickListener(lcr2_parallel_impedance_calc calc) {
		activity = calc;
		// The input method service is looked up once here and reused on every click to close the
		// soft keyboard.
		inputManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View view) {
		// Plain pattern with up to four decimals, used for values inside the display range; the
		// next pattern gives exponent form for the rest.
		DecimalFormat decimalformat = new DecimalFormat("#.####");
		DecimalFormat decimalformat1 = new DecimalFormat("#.####E0");
		// A new model is built on each click, so nothing computed by an earlier click can carry
		// into this one.
		SeriesRlcModel model = new SeriesRlcModel();
		inputManager.hideSoftInputFromWindow(activity.impedanceField.getWindowToken(), 0);
		// The placeholder text is replaced by fillInText before the toast is shown, and the toast
		// is shown only on the two error paths.
		Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// look up the unit factors of the selected spinner entries
		String[] ohmUnits = activity.getResources().getStringArray(R.array.unit_ohm);
		// The unit array and the factor array are parallel: the factor at index i belongs to the
		// unit name at index i, so both must keep the same length and order.
		String[] ohmFactors = activity.getResources().getStringArray(R.array.unit_ohm_d);
		// One pass serves all four ohm spinners. If a name appears twice, the later entry's factor
		// wins. A selection that matches no entry leaves the factor from an earlier click in
		// place.
		for (int i = 0; i < ohmUnits.length; i++) {
			if (activity.impedanceSpinner.getSelectedItem().equals(ohmUnits[i])) {
				activity.impedanceFactor = Double.parseDouble(ohmFactors[i]);
			}
			if (activity.imaginaryReactanceSpinner.getSelectedItem().equals(ohmUnits[i])) {
				activity.imaginaryReactanceFactor = Double.parseDouble(ohmFactors[i]);
			}
			if (activity.realReactanceSpinner.getSelectedItem().equals(ohmUnits[i])) {
				activity.realReactanceFactor = Double.parseDouble(ohmFactors[i]);
			}
			if (activity.resistanceSpinner.getSelectedItem().equals(ohmUnits[i])) {
				activity.resistanceFactor = Double.parseDouble(ohmFactors[i]);
			}
		}
		String[] capUnits = activity.getResources().getStringArray(R.array.unit_cap);
		String[] capFactors = activity.getResources().getStringArray(R.array.unit_cap_d);
		for (int i = 0; i < capUnits.length; i++) {
			if (activity.capacitanceSpinner.getSelectedItem().equals(capUnits[i])) {
				activity.capacitanceFactor = Double.parseDouble(capFactors[i]);
			}
		}
		String[] indUnits = activity.getResources().getStringArray(R.array.unit_ind);
		String[] indFactors = activity.getResources().getStringArray(R.array.unit_ind_d);
		for (int i = 0; i < indUnits.length; i++) {
			if (activity.inductanceSpinner.getSelectedItem().equals(indUnits[i])) {
				activity.inductanceFactor = Double.parseDouble(indFactors[i]);
			}
		}
		// Resonant frequency and bandwidth have their own spinners, so each can be shown in a unit
		// other than the one used for the input frequency.
		String[] freqUnits = activity.getResources().getStringArray(R.array.freq2);
		String[] freqFactors = activity.getResources().getStringArray(R.array.freq2_d);
		for (int i = 0; i < freqUnits.length; i++) {
			if (activity.frequencySpinner.getSelectedItem().equals(freqUnits[i])) {
				activity.frequencyFactor = Double.parseDouble(freqFactors[i]);
			}
			if (activity.resonantFrequencySpinner.getSelectedItem().equals(freqUnits[i])) {
				activity.resonantFrequencyFactor = Double.parseDouble(freqFactors[i]);
			}
			if (activity.bandwidthSpinner.getSelectedItem().equals(freqUnits[i])) {
				activity.bandwidthFactor = Double.parseDouble(freqFactors[i]);
			}
		}
		// All four inputs must be non-empty; a non-numeric value shows the fill-in message.
		if (activity.capacitanceField.getText().length() != 0 && !activity.capacitanceField.getText().toString().equals(" ")
				&& activity.resistanceField.getText().length() != 0 && !activity.resistanceField.getText().toString().equals(" ")
				&& activity.inductanceField.getText().length() != 0 && !activity.inductanceField.getText().toString().equals(" ")
				&& activity.frequencyField.getText().length() != 0 && !activity.frequencyField.getText().toString().equals(" ")) {
			// Each text is parsed and multiplied by its factor; for example, 4.7 with a factor of
			// 1e-6 reaches the model as 4.7e-6.
			try {
				model.inductance = new Double(activity.inductanceField.getText().toString()) * activity.inductanceFactor;
				model.capacitance = new Double(activity.capacitanceField.getText().toString()) * activity.capacitanceFactor;
				model.frequency = new Double(activity.frequencyField.getText().toString()) * activity.frequencyFactor;
				model.resistance = new Double(activity.resistanceField.getText().toString()) * activity.resistanceFactor;
			} catch (NumberFormatException e) {
				// One bad field aborts the whole calculation, so all outputs keep their previous
				// text.
				toast.setText(activity.fillInText);
				toast.show();
				return;
			}
			// One call fills impedance, realPart, imagPart, dampedFrequency, qualityFactor and
			// bandwidth; the returned impedance is not needed here.
			model.calculate();
			// values outside 0.001 .. 1000 are shown in exponent form
			if (model.impedance / activity.impedanceFactor < 1000.0 && model.impedance / activity.impedanceFactor > 0.001
					|| model.impedance / activity.impedanceFactor == 0.0) {
				// The replace turns a locale decimal comma into a dot, so the text uses a dot
				// whatever the device locale.
				activity.impedanceField.setText(decimalformat.format(model.impedance / activity.impedanceFactor).replace(",", "."));
			} else {
				// Values of 1000 or more, and values between 0 and 0.001, land here. For example,
				// 2500 with a factor of 1 takes exponent form, while the same 2500 with a factor
				// of 1000 becomes 2.5 and is shown plainly.
				activity.impedanceField.setText(decimalformat1.format(model.impedance / activity.impedanceFactor).replace(",", "."));
			}
			// The model stores -1 when 1/(LC) does not exceed R²/L². So a positive value is what
			// makes resonance, Q and bandwidth appear; otherwise all three show dashes.
			if (model.dampedFrequency > 0.0) {
				if (model.dampedFrequency / activity.resonantFrequencyFactor < 1000.0 && model.dampedFrequency / activity.resonantFrequencyFactor > 0.001
						|| model.dampedFrequency / activity.resonantFrequencyFactor == 0.0) {
					activity.resonantFrequencyField.setText(decimalformat.format(model.dampedFrequency / activity.resonantFrequencyFactor).replace(",", "."));
				} else {
					activity.resonantFrequencyField.setText(decimalformat1.format(model.dampedFrequency / activity.resonantFrequencyFactor).replace(",", "."));
				}
				// Q is a ratio with no unit spinner, so it is formatted without any division.
				if (model.qualityFactor < 1000.0 && model.qualityFactor > 0.001 || model.qualityFactor == 0.0) {
					activity.qualityField.setText(decimalformat.format(model.qualityFactor).replace(",", "."));
				} else {
					activity.qualityField.setText(decimalformat1.format(model.qualityFactor).replace(",", "."));
				}
				if (model.bandwidth / activity.bandwidthFactor < 1000.0 && model.bandwidth / activity.bandwidthFactor > 0.001
						|| model.bandwidth / activity.bandwidthFactor == 0.0) {
					activity.bandwidthField.setText(decimalformat.format(model.bandwidth / activity.bandwidthFactor).replace(",", "."));
				} else {
					activity.bandwidthField.setText(decimalformat1.format(model.bandwidth / activity.bandwidthFactor).replace(",", "."));
				}
			} else {
				activity.resonantFrequencyField.setText("----");
				activity.qualityField.setText("----");
				activity.bandwidthField.setText("----");
			}
			// The reactance can be negative, so negative values use a mirrored range. With a
			// factor of 1, -5 lies between -1000 and -0.001 and is shown plainly, while -5000
			// takes exponent form. An exact zero falls through to the plain branch.
			if (model.imagPart > 0.0) {
				if (model.imagPart / activity.imaginaryReactanceFactor < 1000.0 && model.imagPart / activity.imaginaryReactanceFactor > 0.001
						|| model.imagPart / activity.imaginaryReactanceFactor == 0.0) {
					activity.imaginaryReactanceField.setText(decimalformat.format(model.imagPart / activity.imaginaryReactanceFactor).replace(",", "."));
				} else {
					activity.imaginaryReactanceField.setText(decimalformat1.format(model.imagPart / activity.imaginaryReactanceFactor).replace(",", "."));
				}
			} else if (model.imagPart / activity.imaginaryReactanceFactor > -1000.0 && model.imagPart / activity.imaginaryReactanceFactor < -0.001
					|| model.imagPart / activity.imaginaryReactanceFactor == 0.0) {
				activity.imaginaryReactanceField.setText(decimalformat.format(model.imagPart / activity.imaginaryReactanceFactor).replace(",", "."));
			} else {
				activity.imaginaryReactanceField.setText(decimalformat1.format(model.imagPart / activity.imaginaryReactanceFactor).replace(",", "."));
			}
			// The real part has no negative branch, so any negative value is shown in exponent
			// form.
			if (model.realPart / activity.realReactanceFactor < 1000.0 && model.realPart / activity.realReactanceFactor > 0.001
					|| model.realPart / activity.realReactanceFactor == 0.0) {
				activity.realReactanceField.setText(decimalformat.format(model.realPart / activity.realReactanceFactor).replace(",", "."));
			} else {
				activity.realReactanceField.setText(decimalformat1.format(model.realPart / activity.realReactanceFactor).replace(",", "."));
			}
		} else {
			// Reached when any of the four fields is empty or exactly one space; nothing is
			// calculated.
			toast.setText(activity.fillInText);
			toast.show();
		}
	}
}
