/*
 * Converts between noise figure in dB, noise temperature and the linear noise factor when a button
 * is pressed, using a reference temperature from the same screen. Three radio buttons on the
 * noise_converter_calc activity choose which field is the input. For each checked button, the
 * listener parses that field and the reference, derives the other two quantities, stores all three
 * in the activity's cached fields and writes the two derived values back as text. Every written
 * value goes through a choice of DecimalFormat based on its magnitude, and any comma in the result
 * becomes a point.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

/**
 * Click handler that holds the activity whose input fields it reads and whose cached numbers and
 * output fields it overwrites.
 */
final class NoiseConverterComputeListener
	implements View.OnClickListener
{
	/**
	 * Source of every view and cached value this listener touches; it is set once at construction.
	 */
	final noise_converter_calc activity;
	InputMethodManager inputManager;

	NoiseConverterComputeListener(noise_converter_calc calcActivity) {
		activity = calcActivity;
		// Looked up once so that each click can close the soft keyboard without another service
		// lookup.
		inputManager = ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE));
	}

	public final void onClick(View view) {
		// Closes the soft keyboard before the fields are read; the temperature field only supplies
		// the window token.
		inputManager.hideSoftInputFromWindow(activity.noiseTempInput.getWindowToken(), 0);
		new DecimalFormat("#.####");
		// Format ladder used below: patterns made of # digits drop trailing zeros, so 2.5 prints
		// as "2.5" and is not padded, and the E0 patterns switch to exponent notation.
		DecimalFormat elevenDigitFormat = new DecimalFormat("#.###########");
		DecimalFormat sciFourDigitFormat = new DecimalFormat("#.####E0");
		DecimalFormat sciEightDigitFormat = new DecimalFormat("#.########E0");
		DecimalFormat eightDigitFormat = new DecimalFormat("#.########");
		DecimalFormat threeDigitFormat = new DecimalFormat("#.###");
		DecimalFormat sixDigitFormat = new DecimalFormat("#.######");
		// One toast is reused for every warning in this click, and setText always replaces its
		// placeholder text before show.
		Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		Double boxedValue;
		String formatted;
		// Figure mode: the dB field is the input, and the temperature and linear factor are the
		// outputs.
		if (activity.radioFigure.isChecked()) {
			// A blank figure field or blank reference field ends this mode with a warning and
			// leaves both outputs untouched.
			if ((activity.noiseFigureInput.getText().length() == 0) || (activity.noiseFigureInput.getText().equals(" ")) || (activity.noiseTempRefInput.getText().length() == 0) || (activity.noiseTempRefInput.getText().equals(" "))) {
				toast.setText("Fill in a value for noise figure please.");
				toast.show();
			} else {
				// Text that is not a number shows the warning instead, so no output field
				// is updated.
				try {
					activity.cachedFigure = new Double(activity.noiseFigureInput.getText().toString());
					activity.refTemperature = new Double(activity.noiseTempRefInput.getText().toString());
				} catch (NumberFormatException e) {
					toast.setText("Fill in a value for noise figure please.");
					toast.show();
					// Returning here also skips the temperature and ratio blocks that follow, not
					// only this one.
					return;
				}
				// Converts dB to linear with 10^(F/10); for 3 dB this gives about 1.9953.
				activity.cachedRatio = Math.pow(10.0D, activity.cachedFigure / 10.0D);
				// Noise temperature is T = Tref·(F−1); 3 dB with a 290 reference gives about
				// 288.6, which lands in the eleven-digit branch below.
				activity.cachedTemp = (activity.refTemperature * (activity.cachedRatio - 1.0D));
				// The tiers go by magnitude: above 1e12 scientific with eight digits, above 1e9
				// three decimals, above 1e6 six decimals, above 1e3 eight decimals, below 1e-6
				// scientific, and otherwise eleven decimals. Zero and negative results, such as
				// those from a 0 dB input, fall into the scientific branch.
				if (activity.cachedTemp > 1000000000000.0D) {
					formatted = sciEightDigitFormat.format(activity.cachedTemp);
					// Swapping commas for points turns a locale's decimal comma into a point; the
					// patterns have no grouping, so no other comma can appear.
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp > 1000000000.0D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = threeDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp > 1000000.0D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = sixDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp > 1000.0D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = eightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp < 1.0E-06D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = sciEightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else {
					boxedValue = new Double(activity.cachedTemp);
					formatted = elevenDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				}
				// The ratio uses the same ladder, except that its three-decimal tier starts above
				// 1e10 and not above 1e9.
				if (activity.cachedRatio > 1000000000000.0D) {
					formatted = sciEightDigitFormat.format(activity.cachedRatio);
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio > 10000000000.0D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = threeDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio > 1000000.0D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = sixDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio > 1000.0D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = eightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio < 1.0E-06D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = sciEightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else {
					boxedValue = new Double(activity.cachedRatio);
					formatted = elevenDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				}
			}
		}
		// Temperature mode: reads a temperature and derives the linear factor and the dB figure
		// from it.
		if (activity.radioTemp.isChecked()) {
			if ((activity.noiseTempInput.getText().length() == 0) || (activity.noiseTempInput.getText().equals(" ")) || (activity.noiseTempRefInput.getText().length() == 0) || (activity.noiseTempRefInput.getText().equals(" "))) {
				toast.setText("Fill in a value for noise temperature please.");
				toast.show();
			} else {
				try {
					activity.cachedTemp = new Double(activity.noiseTempInput.getText().toString());
					activity.refTemperature = new Double(activity.noiseTempRefInput.getText().toString());
				} catch (NumberFormatException e) {
					toast.setText("Fill in a value for noise temperature please.");
					toast.show();
					return;
				}
				// This inverts the temperature formula as F = T/Tref + 1, so 290 K against a 290
				// reference gives 2.
				activity.cachedRatio = (activity.cachedTemp / activity.refTemperature + 1.0D);
				// Computes 1 + T/Tref again instead of reusing the ratio; 290 K on a 290 reference
				// gives 10·log10(2) ≈ 3.0103 dB. A temperature equal to minus the reference gives
				// log10(0), which is negative infinity and falls in the scientific branch.
				activity.cachedFigure = (10.0D * Math.log10(1.0D + activity.cachedTemp / activity.refTemperature));
				// The figure goes through the same ladder as the ratio, with its three-decimal
				// tier above 1e10.
				if (activity.cachedFigure > 1000000000000.0D) {
					formatted = sciEightDigitFormat.format(activity.cachedFigure);
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure > 10000000000.0D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = threeDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure > 1000000.0D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = sixDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure > 1000.0D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = eightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure < 1.0E-06D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = sciEightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else {
					boxedValue = new Double(activity.cachedFigure);
					formatted = elevenDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				}
				if (activity.cachedRatio > 1000000000000.0D) {
					formatted = sciEightDigitFormat.format(activity.cachedRatio);
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio > 10000000000.0D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = threeDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio > 1000000.0D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = sixDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio > 1000.0D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = eightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedRatio < 1.0E-06D) {
					boxedValue = new Double(activity.cachedRatio);
					formatted = sciEightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				} else {
					boxedValue = new Double(activity.cachedRatio);
					formatted = elevenDigitFormat.format(boxedValue.doubleValue());
					activity.noiseRatioInput.setText(formatted.replace(",", "."));
				}
			}
		}
		// Linear mode: reads the noise factor, derives the temperature from it, then derives the
		// dB figure from that temperature.
		if (activity.radioRatio.isChecked()) {
			if ((activity.noiseRatioInput.getText().length() == 0) || (activity.noiseRatioInput.getText().equals(" ")) || (activity.noiseTempRefInput.getText().length() == 0) || (activity.noiseTempRefInput.getText().equals(" "))) {
				toast.setText("Fill in a value for noise figure (linear) please.");
				toast.show();
			} else {
				try {
					activity.cachedRatio = new Double(activity.noiseRatioInput.getText().toString());
					activity.refTemperature = new Double(activity.noiseTempRefInput.getText().toString());
				} catch (NumberFormatException e) {
					toast.setText("Fill in a value for noise figure (linear) please.");
					toast.show();
					return;
				}
				// A ratio of 2 with a 290 reference gives 290 K, and the next line turns that into
				// about 3.0103 dB.
				activity.cachedTemp = (activity.refTemperature * (activity.cachedRatio - 1.0D));
				// Dividing T by Tref again reduces this to 10·log10(F), so the reference affects
				// the figure only through rounding.
				activity.cachedFigure = (10.0D * Math.log10(1.0D + activity.cachedTemp / activity.refTemperature));
				if (activity.cachedFigure > 1000000000000.0D) {
					formatted = sciEightDigitFormat.format(activity.cachedFigure);
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure > 10000000000.0D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = threeDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure > 1000000.0D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = sixDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure > 1000.0D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = eightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedFigure < 1.0E-06D) {
					boxedValue = new Double(activity.cachedFigure);
					formatted = sciEightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				} else {
					boxedValue = new Double(activity.cachedFigure);
					formatted = elevenDigitFormat.format(boxedValue.doubleValue());
					activity.noiseFigureInput.setText(formatted.replace(",", "."));
				}
				// In this mode the top temperature tier uses the four-digit scientific pattern,
				// and the three-decimal tier starts above 1e10, unlike the ladder in figure mode.
				if (activity.cachedTemp > 1000000000000.0D) {
					formatted = sciFourDigitFormat.format(activity.cachedTemp);
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp > 10000000000.0D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = threeDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp > 1000000.0D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = sixDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp > 1000.0D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = eightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else if (activity.cachedTemp < 1.0E-06D) {
					boxedValue = new Double(activity.cachedTemp);
					formatted = sciEightDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				} else {
					boxedValue = new Double(activity.cachedTemp);
					formatted = elevenDigitFormat.format(boxedValue.doubleValue());
					activity.noiseTempInput.setText(formatted.replace(",", "."));
				}
			}
		}
	}
}
