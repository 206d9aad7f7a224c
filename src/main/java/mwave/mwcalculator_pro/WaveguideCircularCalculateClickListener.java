/*
 * Reads the circular-waveguide screen's spinners and text fields, converts the inputs to base
 * units, runs the screen's calculator, and writes each result back as text. Each unit lookup
 * matches a spinner's selected text against a resource name array and takes the value at the same
 * index from the companion "_d" array, with calc.unitNames and calc.unitValues reused as scratch
 * for every lookup. The factors must be read before inputs are scaled and before results are
 * divided back for display. All state lives on Waveguide_circular_calc, including clearedOnce,
 * which the clear listener also uses.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class WaveguideCircularCalculateClickListener implements View.OnClickListener {

	final Waveguide_circular_calc calc;

	/**
	 * Fetched once at construction and reused on every click.
	 */
	InputMethodManager inputMethodManager;

	WaveguideCircularCalculateClickListener(Waveguide_circular_calc circularcalc) {
		super();
		calc = circularcalc;
		inputMethodManager = (InputMethodManager) calc
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public final void onClick(View v) {
		// Resetting the toggle here means the first Clear press after a calculation clears only
		// results, never the inputs.
		calc.clearedOnce = false;
		// Closes the soft keyboard for the window that holds the frequency field.
		inputMethodManager.hideSoftInputFromWindow(
				calc.frequencyInput.getWindowToken(), 0);

		// This initial text never appears, because each show() below follows a setText call.
		Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		//Retriving User Input
		calc.unitNames = calc.getResources().getStringArray(R.array.wg_circular_modes);
		// Names and values are parallel arrays: the name equal to the spinner's selected text
		// gives the number at the same index.
		calc.unitValues = calc.getResources().getStringArray(
				R.array.wg_circular_modes_d);
		
		// If no name matches, modeName and modeValue keep their previous values; with duplicate
		// names the last match wins.
		for (int i = 0; i < calc.unitNames.length; i++) {
			
			if (calc.modeSpinner.getSelectedItem().equals(
					calc.unitNames[i])) {
				calc.calculator.modeName = calc.unitNames[i];
				calc.calculator.modeValue = Double
						.parseDouble(calc.unitValues[i]);
			}
		}
		
		// Retrieve numerical values frequency units
		calc.unitNames = calc.getResources().getStringArray(R.array.freq2);
		calc.unitValues = calc.getResources().getStringArray(
				R.array.freq2_d);
		// With no match, frequencyFactor keeps the value from an earlier click or from
		// initialization.
		for (int i = 0; i < calc.unitNames.length; i++) {
			
			if (calc.frequencyUnitSpinner.getSelectedItem().equals(
					calc.unitNames[i]))
				calc.frequencyFactor = Double.parseDouble(calc.unitValues[i]);
			
		}
		
		// Retrieve numerical values distance
		calc.unitNames = calc.getResources().getStringArray(R.array.unit_m4);
		calc.unitValues = calc.getResources().getStringArray(
				R.array.unit_m4_d);
		for (int i = 0; i < calc.unitNames.length; i++) {
			
			if (calc.lengthUnitSpinner.getSelectedItem().equals(
					calc.unitNames[i]))
				calc.lengthFactor = Double.parseDouble(calc.unitValues[i]);
			
		}
		
		// Retrieve numerical values distance
		calc.unitNames = calc.getResources().getStringArray(R.array.unit_m4);
		calc.unitValues = calc.getResources().getStringArray(
				R.array.unit_m4_d);
		for (int i = 0; i < calc.unitNames.length; i++) {
			
			// Overwrites any diameterFactor set by the diameter-unit spinner listener with the
			// value matching the spinner's current text.
			if (calc.diameterUnitSpinner.getSelectedItem().equals(
					calc.unitNames[i]))
				calc.diameterFactor = Double.parseDouble(calc.unitValues[i]);
			
		}
		
		// Retrieve numerical values distance
		calc.unitNames = calc.getResources().getStringArray(R.array.unit_m4);
		calc.unitValues = calc.getResources().getStringArray(
				R.array.unit_m4_d);
		for (int i = 0; i < calc.unitNames.length; i++) {
			
			// This unit also labels the guided and cutoff wavelengths, since all three are divided
			// by wavelengthFactor below.
			if (calc.wavelengthUnitSpinner.getSelectedItem().equals(
					calc.unitNames[i])){
				calc.wavelengthFactor = Double.parseDouble(calc.unitValues[i]);
				//Display units for other distance units
				calc.guidedWavelengthUnitLabel.setText((calc.unitNames[i]));
				calc.cutoffWavelengthUnitLabel.setText((calc.unitNames[i]));
			}			
		}
		
		// Retrieve numerical values beta
		calc.unitNames = calc.getResources().getStringArray(R.array.wg_beta);
		calc.unitValues = calc.getResources().getStringArray(
				R.array.wg_beta_d);
		for (int i = 0; i < calc.unitNames.length; i++) {
			
			// Beta is shown in this spinner-chosen unit only; unlike frequency, impedance and
			// delay it is not auto-scaled.
			if (calc.betaUnitSpinner.getSelectedItem().equals(
					calc.unitNames[i]))
				calc.betaFactor = Double.parseDouble(calc.unitValues[i]);
			
		}
		
		// Retrieve numerical values speed
		calc.unitNames = calc.getResources().getStringArray(R.array.unit_speed);
		calc.unitValues = calc.getResources().getStringArray(R.array.unit_speed_d);
		for (int i = 0; i < calc.unitNames.length; i++) {
			
			// This unit labels vg min and vp, and vgMax is divided by the same speedFactor below.
			if (calc.speedUnitSpinner.getSelectedItem().equals(
					calc.unitNames[i])){
				calc.speedFactor = Double.parseDouble(calc.unitValues[i]);
				//Update units text for velocities
				calc.vgMinUnitLabel.setText(calc.unitNames[i]);
				calc.vpUnitLabel.setText(calc.unitNames[i]);
			}	
		}
		
		
		// Trigger calculation
		if(calc.frequencyInput.getText().length()!=0&&!calc.frequencyInput.getText().toString().equals(" ")&&
		   calc.lengthInput.getText().length()!=0&&!calc.lengthInput.getText().toString().equals(" ")&&
		   calc.diameterInput.getText().length()!=0&&!calc.diameterInput.getText().toString().equals(" ")&&
		   calc.epsilonInput.getText().length()!=0&&!calc.epsilonInput.getText().toString().equals(" ")&&
		   calc.tanDeltaInput.getText().length()!=0&&!calc.tanDeltaInput.getText().toString().equals(" "))
		{
			// Reached only when every field is non-empty and not exactly one space. Other text is
			// left to Double.valueOf. Frequency, length and diameter are multiplied into base
			// units, while epsilonR and tanDelta are stored as typed. If parsing fails partway,
			// fields parsed before the failure stay stored in the calculator, and the method
			// returns before calculate().
			try {
			calc.calculator.frequency=Double.valueOf(calc.frequencyInput.getText().toString())*calc.frequencyFactor;
			calc.calculator.length=Double.valueOf(calc.lengthInput.getText().toString())*calc.lengthFactor;
			calc.calculator.diameter=Double.valueOf(calc.diameterInput.getText().toString())*calc.diameterFactor;
			calc.calculator.epsilonR=Double.valueOf(calc.epsilonInput.getText().toString());
			calc.calculator.tanDelta=Double.valueOf(calc.tanDeltaInput.getText().toString());
			} catch (NumberFormatException e) {
				toast.setText(calc.fillInText);
				toast.show();
				return;
			}
			// Every result field read below comes from this call, so it must follow the five
			// assignments above.
			calc.calculator.calculate();
			
			// The warning is shown after calculating, and the results are still written below.
			if(calc.calculator.tanDelta>=1)
			{
				toast.setText("tan\u03b4 must be smaller than 1");
				toast.show();
			}

			// Automatically choose appropriate frequency units
			calc.unitNames = calc.getResources().getStringArray(R.array.freq2);
			calc.unitValues = calc.getResources().getStringArray(
					R.array.freq2_d);
			// Starts from the first entry, then keeps the last entry whose factor is at most the
			// result's magnitude. With ascending factors such as 1, 1e3 and 1e6, a result of 4.7e4
			// ends on 1e3 and displays 47. A result smaller than every factor keeps the first
			// entry.
			calc.frequencyUnitName = calc.unitNames[0];
			calc.frequencyUnitLabel.setText(calc.frequencyUnitName);
			calc.resultFrequencyFactor = Double.parseDouble(calc.unitValues[0]);
			for (int i = 0; i < calc.unitNames.length; i++) {
				if (Math.abs(calc.calculator.resultFrequency) >= Double.parseDouble(calc.unitValues[i])) {
					calc.resultFrequencyFactor = Double.parseDouble(calc.unitValues[i]);
					calc.frequencyUnitLabel.setText(calc.unitNames[i]);
				}
			}

			// Automatically choose appropriate impedance units
			calc.unitNames = calc.getResources().getStringArray(R.array.unit_ohm);
			calc.unitValues = calc.getResources().getStringArray(
					R.array.unit_ohm_d);
			// Same scan for impedance; comparing the magnitude lets a negative value still pick a
			// unit.
			calc.impedanceUnitName = calc.unitNames[0];
			calc.impedanceUnitLabel.setText(calc.impedanceUnitName);
			calc.impedanceFactor = Double.parseDouble(calc.unitValues[0]);

			for (int i = 0; i < calc.unitNames.length; i++) {
				if (Math.abs(calc.calculator.impedance) >= Double.parseDouble(calc.unitValues[i])) {
					calc.impedanceFactor = Double.parseDouble(calc.unitValues[i]);
					calc.impedanceUnitLabel.setText(calc.unitNames[i]);
				}
			}			
			
			//Time units
			calc.unitNames = calc.getResources().getStringArray(R.array.unit_time);
			calc.unitValues = calc.getResources().getStringArray(
					R.array.unit_time_d);
			// Same scan for delay, setting delayFactor and its label.
			calc.delayUnitName = calc.unitNames[0];
			calc.delayUnitLabel.setText(calc.delayUnitName);
			calc.delayFactor = Double.parseDouble(calc.unitValues[0]);

			for (int i = 0; i < calc.unitNames.length; i++) {
				if (Math.abs(calc.calculator.delay) >= Double.parseDouble(calc.unitValues[i])) {
					calc.delayFactor = Double.parseDouble(calc.unitValues[i]);
					calc.delayUnitLabel.setText(calc.unitNames[i]);
				}
			}
			
			//beta
			if(calc.calculator.beta>0)
			{
				// Scaled values strictly between 1e-4 and 1e4, or exactly zero, use decimalFormat,
				// and all others use scientificFormat; for example 0.00005 and 25000 both go
				// scientific. Commas become dots, so a locale with a decimal comma still shows a
				// dot.
				if ((calc.calculator.beta/calc.betaFactor) < 1.0e4 && (calc.calculator.beta/calc.betaFactor) > 1.0e-4 || (calc.calculator.beta/calc.betaFactor) == 0)
					calc.betaText.setText(calc.decimalFormat.format(calc.calculator.beta/calc.betaFactor).replace(",", "."));
				else
					calc.betaText.setText(calc.scientificFormat.format(calc.calculator.beta/calc.betaFactor).replace(",", "."));
			}
			else
			{
				// Beta that is zero or negative is shown as a placeholder rather than a number.
				calc.betaText.setText("--");
			}
			
			//frequency
			if ((calc.calculator.resultFrequency/calc.resultFrequencyFactor) < 1.0e4 && (calc.calculator.resultFrequency/calc.resultFrequencyFactor) > 1.0e-4 || (calc.calculator.resultFrequency/calc.resultFrequencyFactor) == 0)
				calc.frequencyText.setText(calc.decimalFormat.format(calc.calculator.resultFrequency/calc.resultFrequencyFactor).replace(",", "."));
			else
				calc.frequencyText.setText(calc.scientificFormat.format(calc.calculator.resultFrequency/calc.resultFrequencyFactor).replace(",", "."));
			
			//wavelength
			if ((calc.calculator.wavelength/calc.wavelengthFactor) < 1.0e4 && (calc.calculator.wavelength/calc.wavelengthFactor) > 1.0e-4 || (calc.calculator.wavelength/calc.wavelengthFactor) == 0)
				calc.wavelengthText.setText(calc.decimalFormat.format(calc.calculator.wavelength/calc.wavelengthFactor).replace(",", "."));
			else
				calc.wavelengthText.setText(calc.scientificFormat.format(calc.calculator.wavelength/calc.wavelengthFactor).replace(",", "."));
			
			//guided wavelength
			if(calc.calculator.guidedWavelength>0)
			{
				// Guided and cutoff wavelengths share the spinner's wavelengthFactor; a zero or
				// negative value shows "--".
				if ((calc.calculator.guidedWavelength/calc.wavelengthFactor) < 1.0e4 && (calc.calculator.guidedWavelength/calc.wavelengthFactor) > 1.0e-4 || (calc.calculator.guidedWavelength/calc.wavelengthFactor) == 0)
					calc.guidedWavelengthText.setText(calc.decimalFormat.format(calc.calculator.guidedWavelength/calc.wavelengthFactor).replace(",", "."));
				else
					calc.guidedWavelengthText.setText(calc.scientificFormat.format(calc.calculator.guidedWavelength/calc.wavelengthFactor).replace(",", "."));
			}
			else
			{
				calc.guidedWavelengthText.setText("--");
			}
			
			//cutoff wavelength
			if(calc.calculator.cutoffWavelength>0)
			{
				if ((calc.calculator.cutoffWavelength/calc.wavelengthFactor) < 1.0e4 && (calc.calculator.cutoffWavelength/calc.wavelengthFactor) > 1.0e-4 || (calc.calculator.cutoffWavelength/calc.wavelengthFactor) == 0)
					calc.cutoffWavelengthText.setText(calc.decimalFormat.format(calc.calculator.cutoffWavelength/calc.wavelengthFactor).replace(",", "."));
				else
					calc.cutoffWavelengthText.setText(calc.scientificFormat.format(calc.calculator.cutoffWavelength/calc.wavelengthFactor).replace(",", "."));
			}
			else
			{
				calc.cutoffWavelengthText.setText("--");
			}
			
			//vg max
			if(calc.calculator.vgMax>0)
			{
				// vgMax, vgMin and vp are all divided by speedFactor. vgMin, like frequency and
				// wavelength above, has no positive check: zero prints in decimal and a negative
				// ratio falls to scientificFormat.
				if ((calc.calculator.vgMax/calc.speedFactor) < 1.0e4 && (calc.calculator.vgMax/calc.speedFactor) > 1.0e-4 || (calc.calculator.vgMax/calc.speedFactor) == 0)
					calc.vgMaxText.setText(calc.decimalFormat.format(calc.calculator.vgMax/calc.speedFactor).replace(",", "."));
				else
					calc.vgMaxText.setText(calc.scientificFormat.format(calc.calculator.vgMax/calc.speedFactor).replace(",", "."));
			}
			else
			{
				calc.vgMaxText.setText("--");
			}
			
			//vg min
			if ((calc.calculator.vgMin/calc.speedFactor) < 1.0e4 && (calc.calculator.vgMin/calc.speedFactor) > 1.0e-4 || (calc.calculator.vgMin/calc.speedFactor) == 0)
				calc.vgMinText.setText(calc.decimalFormat.format(calc.calculator.vgMin/calc.speedFactor).replace(",", "."));
			else
				calc.vgMinText.setText(calc.scientificFormat.format(calc.calculator.vgMin/calc.speedFactor).replace(",", "."));
			
			//vp
			if(calc.calculator.vp>0)
			{
				if ((calc.calculator.vp/calc.speedFactor) < 1.0e4 && (calc.calculator.vp/calc.speedFactor) > 1.0e-4 || (calc.calculator.vp/calc.speedFactor) == 0)
					calc.vpText.setText(calc.decimalFormat.format(calc.calculator.vp/calc.speedFactor).replace(",", "."));
				else
					calc.vpText.setText(calc.scientificFormat.format(calc.calculator.vp/calc.speedFactor).replace(",", "."));
			}
			else
			{
				calc.vpText.setText("--");
			}
			
			//delay
			if(calc.calculator.delay>0)
			{
				// Delay is divided by the auto-picked delayFactor whose label was set in the scan
				// above.
				if ((calc.calculator.delay/calc.delayFactor) < 1.0e4 && (calc.calculator.delay/calc.delayFactor) > 1.0e-4 || (calc.calculator.delay/calc.delayFactor) == 0)
					calc.delayText.setText(calc.decimalFormat.format(calc.calculator.delay/calc.delayFactor).replace(",", "."));
				else
					calc.delayText.setText(calc.scientificFormat.format(calc.calculator.delay/calc.delayFactor).replace(",", "."));
			}
			else
			{
				calc.delayText.setText("--");
			}
			
			//impedance
			if(calc.calculator.impedance>0)
			{
				// Impedance uses the auto-picked impedanceFactor.
				if ((calc.calculator.impedance/calc.impedanceFactor) < 1.0e4 && (calc.calculator.impedance/calc.impedanceFactor) > 1.0e-4 || (calc.calculator.impedance/calc.impedanceFactor) == 0)
					calc.impedanceText.setText(calc.decimalFormat.format(calc.calculator.impedance/calc.impedanceFactor).replace(",", "."));
				else
					calc.impedanceText.setText(calc.scientificFormat.format(calc.calculator.impedance/calc.impedanceFactor).replace(",", "."));
			}
			else
			{
				calc.impedanceText.setText("--");
			}
			
			//Loss
			if(calc.calculator.loss>=0)
			{
				// Loss is printed as computed, with no unit factor and always in decimalFormat;
				// only a negative loss shows "--".
				calc.lossText.setText(calc.decimalFormat.format(calc.calculator.loss).replace(",", "."));
			}
			else
			{
				calc.lossText.setText("--");
			}
		}
		else
		{
			// No result text is touched on this path, though the wavelength and speed unit labels
			// were already updated above.
			toast.setText(calc.fillInText);
			toast.show();
		}
	}

}
