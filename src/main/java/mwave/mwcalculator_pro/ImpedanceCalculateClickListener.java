/*
 * Handles the calculate button of the inductor impedance screen. It first reads the unit spinners
 * into scale factors stored on the calculator. For whichever mode's radio button is checked, it
 * then parses that mode's three input fields, converts them to base units and runs the matching
 * InductorCircuitState solver. Each derived value is written back into its field, divided by that
 * field's scale. A fresh InductorCircuitState is built per click, so only the scale factors and
 * the field text carry over between clicks. Empty or non-numeric input shows the calculator's
 * fill-in message in a centered toast instead of results.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class ImpedanceCalculateClickListener implements View.OnClickListener {
	/**
	 * Looks up the input method manager once; the calculator must be a Context, since
	 * getSystemService is called on it.
	 */
	ImpedanceCalculateClickListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
		inputMethod = (InputMethodManager) this.calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v) {
		// Plain pattern with at most four decimals for mid-range values; the scientific pattern is
		// used outside that range so small results keep their significant digits.
		DecimalFormat format= new DecimalFormat("#.####");
		DecimalFormat scientific= new DecimalFormat("#.####E0");
		InductorCircuitState ic = new  InductorCircuitState();
		
		// Closes the soft keyboard before results are written, using the impedance field's window
		// token.
		inputMethod.hideSoftInputFromWindow(calculator.impedanceInput.getWindowToken(), 0);
		// The placeholder text is replaced by fillInText before every show, and the toast is shown
		// only on the missing or bad input paths.
		Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
    	toast.setGravity(Gravity.CENTER, 0,0);
    	
		
		
		
		// Each unit name array runs parallel to its factor array: the selected item is matched
		// against the names and the factor at the same index is parsed, so a match at index 2 sets
		// the scale to the number in unit_d[2]. With no match the scale keeps its previous value
		// on the calculator. The impedance, reactance and resistance spinners share the ohm
		// arrays.
		String[] unit=calculator.getResources().getStringArray(R.array.unit_ohm);
		String[] unit_d=calculator.getResources().getStringArray(R.array.unit_ohm_d);
		
		for (int i=0;i<unit.length;i++) {
			if (calculator.impedanceUnitSpinner.getSelectedItem().equals(unit[i])) {
				calculator.impedanceScale=Double.parseDouble(unit_d[i]);
			}
			if (calculator.imaginaryUnitSpinner.getSelectedItem().equals(unit[i])) {
				calculator.imaginaryScale=Double.parseDouble(unit_d[i]);
			}
			if (calculator.resistanceUnitSpinner.getSelectedItem().equals(unit[i])) {
				calculator.resistanceScale=Double.parseDouble(unit_d[i]);
			}
		}
		
		// Inductance units use their own pair of arrays, read the same way.
		unit=calculator.getResources().getStringArray(R.array.unit_ind);
		unit_d=calculator.getResources().getStringArray(R.array.unit_ind_d);
		
		
		for (int i=0;i<unit.length;i++) {
			if (calculator.inductanceUnitSpinner.getSelectedItem().equals(unit[i])) {
				calculator.inductanceScale=Double.parseDouble(unit_d[i]);
			}
		}
		
		// Frequency units, same lookup; inputs are multiplied by this factor and outputs divided
		// by it.
		unit=calculator.getResources().getStringArray(R.array.freq2);
		unit_d=calculator.getResources().getStringArray(R.array.freq2_d);
		
		
		for (int i=0;i<unit.length;i++) {
			if (calculator.frequencyUnitSpinner.getSelectedItem().equals(unit[i])) {			
				calculator.frequencyScale=Double.parseDouble(unit_d[i]);
			}
		}
		
		
		
		// Calculate impedance
		try {
		// Quality mode: inductance, frequency and quality factor are inputs; resistance,
		// reactance, impedance and phase are outputs. The mode blocks are separate if statements,
		// each guarded by its own radio button.
		if (calculator.radioQuality.isChecked()) {
			// Each of the three required fields must have nonzero length; the output fields are
			// overwritten whatever they hold.
			if ((calculator.inductanceInput.getText().length() != 0&&!calculator.inductanceInput.getText().equals(" ")) && (calculator.frequencyInput.getText().length() != 0 &&!calculator.frequencyInput.getText().equals(" ")) && (calculator.qualityInput.getText().length() != 0 &&!calculator.qualityInput.getText().equals(" "))) {
				// The infinity sign stands for an ideal coil: resistance becomes reactance divided
				// by infinity, which is 0, so the phase is 90 degrees and the impedance equals the
				// reactance.
				if (calculator.qualityInput.getText().toString().equals("\u221E")) {
					ic.qualityFactor=Double.POSITIVE_INFINITY;
				} else {
					// Quality factor is dimensionless and takes no unit scale; non-numeric text
					// shows the fill-in message (caught at the end of onClick).
					ic.qualityFactor=new Double(calculator.qualityInput.getText().toString());
				}
				// Converts to base units, e.g. 10 entered with a factor of 1E-6 becomes 1E-5.
				ic.frequency =new Double(calculator.frequencyInput.getText().toString()) * calculator.frequencyScale;
				ic.inductance=new Double(calculator.inductanceInput.getText().toString()) * calculator.inductanceScale;
				
				// Example: 1E-5 H at 1E6 Hz gives a reactance of about 62.83 ohms; with quality
				// factor 100 the resistance is about 0.628 ohms, the phase about 89.43 degrees and
				// the impedance about 62.83 ohms. A quality factor of 0 makes the resistance
				// infinite and the phase 0.
				ic.computeFromFrequencyAndInductance();
				
				
		    	
				// Display rule used for every output: && binds tighter than ||, so a scaled value
				// strictly between 1E-3 and 1E3, or exactly 0, uses the plain pattern, and
				// anything else, such as 2500 or 0.0004, uses the scientific one; NaN fails both
				// tests and goes scientific. The comma replacement keeps a locale decimal comma
				// out of the field, since these fields are parsed again with new Double, which
				// rejects commas.
				if ((ic.impedance) / calculator.impedanceScale < 1E3 &&
						(ic.impedance) / calculator.impedanceScale > 1E-3 || (ic.impedance) / calculator.impedanceScale == 0) {
				
					calculator.impedanceInput.setText(format.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				else {
				
					calculator.impedanceInput.setText(scientific.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				// Resistance and reactance are compared by magnitude, so a negative value such as
				// -5 still uses the plain pattern.
				if (Math.abs((ic.resistance) / calculator.resistanceScale) < 1E3 &&
						Math.abs((ic.resistance) / calculator.resistanceScale) > 1E-3 || (ic.resistance) / calculator.resistanceScale == 0)  {  
				
					calculator.resistanceInput.setText(format.format((ic.resistance) / calculator.resistanceScale).replace(",", "."));
				}
				else {
					
					calculator.resistanceInput.setText(scientific.format((ic.resistance) / calculator.resistanceScale).replace(",", "."));
				}
				if (Math.abs((ic.reactance) / calculator.imaginaryScale) < 1E3 &&
						Math.abs((ic.reactance) / calculator.imaginaryScale) > 1E-3 || (ic.reactance) / calculator.imaginaryScale == 0)  {  
				
					calculator.imaginaryInput.setText(format.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				else {
					
					calculator.imaginaryInput.setText(scientific.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				// Phase is in degrees and has no unit spinner, so it is written unscaled.
				calculator.phaseInput.setText(format.format(ic.phase).replace(",", "."));
				
		        
				
			} else {
				// Necessary fields empty - show toast message.
				toast.setText(calculator.fillInText);
				toast.show();
			}
		}
		
		// Inductance mode: impedance, resistance and frequency are inputs.
		if (calculator.radioInductance.isChecked()) {
				
				if ((calculator.impedanceInput.getText().length() != 0&&!calculator.impedanceInput.getText().equals(" ")) && (calculator.resistanceInput.getText().length() != 0&&!calculator.resistanceInput.getText().equals(" "))&&(calculator.frequencyInput.getText().length() != 0&&!calculator.frequencyInput.getText().equals(" ") )) {
					ic.impedance =new Double(calculator.impedanceInput.getText().toString()) * calculator.impedanceScale;
					ic.frequency =new Double(calculator.frequencyInput.getText().toString()) * calculator.frequencyScale;
					ic.resistance =new Double(calculator.resistanceInput.getText().toString()) * calculator.resistanceScale;
					// Inductance is the square root of impedance squared minus resistance squared,
					// over 2*pi*f. When resistance exceeds impedance the root's argument is
					// negative and the outputs are NaN. Example: 5 ohms and 3 ohms at 1E6 Hz give
					// a reactance of 4 ohms and about 6.37E-7 H.
					ic.solveInductance();
					
					if ((ic.inductance) / calculator.inductanceScale < 1E3 &&
							(ic.inductance) / calculator.inductanceScale > 1E-3 || (ic.inductance) / calculator.inductanceScale == 0) {
					
						calculator.inductanceInput.setText(format.format((ic.inductance) / calculator.inductanceScale).replace(",", "."));
					}
					else {
					
						calculator.inductanceInput.setText(scientific.format((ic.inductance) / calculator.inductanceScale).replace(",", "."));
					}
					
					if (Math.abs((ic.reactance) / calculator.imaginaryScale) < 1E3 &&
							Math.abs((ic.reactance) / calculator.imaginaryScale) > 1E-3 || (ic.reactance) / calculator.imaginaryScale == 0)  {  
					
						calculator.imaginaryInput.setText(format.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
					}
					else {
						
						calculator.imaginaryInput.setText(scientific.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
					}
					// The quality factor is dimensionless, so it takes no scale, and unlike
					// resistance and reactance no magnitude is taken, so a negative quality factor
					// always takes the scientific pattern.
					if ((ic.qualityFactor) < 1E3 &&
							(ic.qualityFactor) > 1E-3 || (ic.qualityFactor) == 0)  {  
					
						calculator.qualityInput.setText(format.format((ic.qualityFactor)).replace(",", "."));
					}
					else {
						
						calculator.qualityInput.setText(scientific.format((ic.qualityFactor)).replace(",", "."));
					}
					calculator.phaseInput.setText(format.format(ic.phase).replace(",", "."));
					
			        
					
				} else {
					// Necessary fields empty - show toast message.
					toast.setText(calculator.fillInText);
					toast.show();
				}
			}
		
		
		// Impedance mode: inductance, resistance and frequency are inputs; every other value
		// follows directly, with no root or inverse.
		if (calculator.radioImpedance.isChecked()) {
			
			if ((calculator.inductanceInput.getText().length() != 0&&!calculator.inductanceInput.getText().equals(" ")) && (calculator.resistanceInput.getText().length() != 0&&!calculator.resistanceInput.getText().equals(" "))&&(calculator.frequencyInput.getText().length() != 0 &&!calculator.frequencyInput.getText().equals(" "))) {
				ic.inductance =new Double(calculator.inductanceInput.getText().toString()) * calculator.inductanceScale;
				ic.frequency =new Double(calculator.frequencyInput.getText().toString()) * calculator.frequencyScale;
				ic.resistance =new Double(calculator.resistanceInput.getText().toString()) * calculator.resistanceScale;
				
				// Example: 1E-5 H at 1E6 Hz with 62.83 ohms resistance gives an equal reactance, a
				// phase of 45 degrees and an impedance of about 88.86 ohms. Zero resistance makes
				// the quality factor infinite.
				ic.computeImpedance();
				
				if ((ic.impedance) / calculator.impedanceScale < 1E3 &&
						(ic.impedance) / calculator.impedanceScale > 1E-3 || (ic.impedance) / calculator.impedanceScale == 0) {
				
					calculator.impedanceInput.setText(format.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				else {
					
					calculator.impedanceInput.setText(scientific.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				if (Math.abs((ic.reactance) / calculator.imaginaryScale) < 1E3 &&
						Math.abs((ic.reactance) / calculator.imaginaryScale) > 1E-3 || (ic.reactance) / calculator.imaginaryScale == 0)  {  
				
					calculator.imaginaryInput.setText(format.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				else {
					
					calculator.imaginaryInput.setText(scientific.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				if ((ic.qualityFactor) < 1E3 &&
						(ic.qualityFactor) > 1E-3 || (ic.qualityFactor) == 0)  {  
				
					calculator.qualityInput.setText(format.format((ic.qualityFactor)).replace(",", "."));
				}
				else {
					
					calculator.qualityInput.setText(scientific.format((ic.qualityFactor)).replace(",", "."));
				}
				calculator.phaseInput.setText(format.format(ic.phase).replace(",", "."));
				
		        
				
			} else {
				// Necessary fields empty - show toast message.
				toast.setText(calculator.fillInText);
				toast.show();
			}
		}
		
		
		// Frequency mode: inductance, resistance and impedance are inputs; the frequency spinner
		// only scales the result.
		if (calculator.radioFrequency.isChecked()) {
			if ((calculator.inductanceInput.getText().length() != 0&&!calculator.inductanceInput.getText().equals(" ")) && (calculator.resistanceInput.getText().length() != 0&&!calculator.resistanceInput.getText().equals(" ")) && (calculator.impedanceInput.getText().length() != 0&&!calculator.impedanceInput.getText().equals(" "))) {
				
				ic.impedance=new Double(calculator.impedanceInput.getText().toString()) * calculator.impedanceScale;
				
				ic.inductance= new Double(calculator.inductanceInput.getText().toString()) * calculator.inductanceScale; 
				ic.resistance=new Double(calculator.resistanceInput.getText().toString()) * calculator.resistanceScale;
				// Frequency comes from the same root as in inductance mode, divided by 2*pi*L, so
				// 5 and 3 ohms with 1E-5 H give about 63.66 kHz.
				ic.solveFrequency();
				
				
				if ((ic.frequency) / calculator.frequencyScale < 1E3 &&
						(ic.frequency) / calculator.frequencyScale > 1E-3 || (ic.frequency) / calculator.frequencyScale == 0) {
				
					calculator.frequencyInput.setText(format.format((ic.frequency) / calculator.frequencyScale).replace(",", "."));
				}
				else {
					
					calculator.frequencyInput.setText(scientific.format((ic.frequency) / calculator.frequencyScale).replace(",", "."));
				}
				
				if (Math.abs((ic.reactance) / calculator.imaginaryScale) < 1E3 &&
						Math.abs((ic.reactance) / calculator.imaginaryScale) > 1E-3 || (ic.reactance) / calculator.imaginaryScale == 0)  {  
				
					calculator.imaginaryInput.setText(format.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				else {
					
					calculator.imaginaryInput.setText(scientific.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				if ((ic.qualityFactor) < 1E3 &&
						(ic.qualityFactor) > 1E-3 || (ic.qualityFactor) == 0)  {  
				
					calculator.qualityInput.setText(format.format((ic.qualityFactor)).replace(",", "."));
				}
				else {
					
					calculator.qualityInput.setText(scientific.format((ic.qualityFactor)).replace(",", "."));
				}
				calculator.phaseInput.setText(format.format(ic.phase).replace(",", "."));
				
		        
				
			} else {
				// Necessary fields empty - show toast message.
				toast.setText(calculator.fillInText);
				toast.show();
			}
		}
		
		
		// Phase mode: inductance, frequency and phase are inputs, with the phase read in degrees
		// without a scale.
		if (calculator.radioPhase.isChecked()) {
			
			if ((calculator.inductanceInput.getText().length() != 0&&!calculator.inductanceInput.getText().equals(" ")) && (calculator.phaseInput.getText().length() != 0&&!calculator.phaseInput.getText().equals(" "))&&(calculator.frequencyInput.getText().length() != 0&&!calculator.frequencyInput.getText().equals(" "))) {
				ic.inductance=new Double(calculator.inductanceInput.getText().toString()) * calculator.inductanceScale;
				ic.frequency =new Double(calculator.frequencyInput.getText().toString()) * calculator.frequencyScale;
				ic.phase =new Double(calculator.phaseInput.getText().toString());
				// Resistance is reactance divided by the tangent of the phase, so 45 degrees makes
				// resistance equal reactance and 0 degrees makes it infinite. The phase field
				// itself is left as typed.
				ic.solveFromPhase();
				
				
				if ((ic.impedance) / calculator.impedanceScale < 1E3 &&
						(ic.impedance) / calculator.impedanceScale > 1E-3 || (ic.impedance) / calculator.impedanceScale == 0) {
				
					calculator.impedanceInput.setText(format.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				else {
					
					calculator.impedanceInput.setText(scientific.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				
				if (Math.abs((ic.resistance) / calculator.resistanceScale) < 1E3 &&
						Math.abs((ic.resistance) / calculator.resistanceScale) > 1E-3 || (ic.resistance) / calculator.resistanceScale == 0)  {  
				
					calculator.resistanceInput.setText(format.format((ic.resistance) / calculator.resistanceScale).replace(",", "."));
				}
				else {
					
					calculator.resistanceInput.setText(scientific.format((ic.resistance) / calculator.resistanceScale).replace(",", "."));
				}
				if (Math.abs((ic.reactance) / calculator.imaginaryScale) < 1E3 &&
						Math.abs((ic.reactance) / calculator.imaginaryScale) > 1E-3 || (ic.reactance) / calculator.imaginaryScale == 0)  {  
				
					calculator.imaginaryInput.setText(format.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				else {
					
					calculator.imaginaryInput.setText(scientific.format((ic.reactance) / calculator.imaginaryScale).replace(",", "."));
				}
				if ((ic.qualityFactor) < 1E3 &&
						(ic.qualityFactor) > 1E-3 || (ic.qualityFactor) == 0)  {  
				
					calculator.qualityInput.setText(format.format((ic.qualityFactor)).replace(",", "."));
				}
				else {
					
					calculator.qualityInput.setText(scientific.format((ic.qualityFactor)).replace(",", "."));
				}
				
				
		        
				
			} else {
				// Necessary fields empty - show toast message.
				toast.setText(calculator.fillInText);
				toast.show();
			}
		}
		
		
		
		// Reactance mode: resistance, reactance and frequency are inputs.
		if (calculator.radioImaginary.isChecked()) {
			
			if ((calculator.resistanceInput.getText().length() != 0&&!calculator.resistanceInput.getText().equals(" ")) && (calculator.imaginaryInput.getText().length() != 0&&!calculator.imaginaryInput.getText().equals(" "))&&(calculator.frequencyInput.getText().length() != 0&&!calculator.frequencyInput.getText().equals(" "))) {
				ic.resistance=new Double(calculator.resistanceInput.getText().toString()) * calculator.resistanceScale;
				ic.frequency =new Double(calculator.frequencyInput.getText().toString()) * calculator.frequencyScale;
				// Reactance is read with imaginaryScale, like the other ohm inputs, matching the
				// scale it is written back with.
				ic.reactance =new Double(calculator.imaginaryInput.getText().toString()) * calculator.imaginaryScale;
				// Inductance is reactance over 2*pi*f, e.g. 62.83 ohms at 1E6 Hz gives about 1E-5
				// H; the reactance field itself is not rewritten.
				ic.solveInductanceFromReactance();
				
				if ((ic.inductance) / calculator.inductanceScale < 1E3 &&
						(ic.inductance) / calculator.inductanceScale > 1E-3 || (ic.inductance) / calculator.inductanceScale == 0) {
				
					calculator.inductanceInput.setText(format.format((ic.inductance) / calculator.inductanceScale).replace(",", "."));
				}
				else {
					
					calculator.inductanceInput.setText(scientific.format((ic.inductance) / calculator.inductanceScale).replace(",", "."));
				}
				
				if ((ic.impedance) / calculator.impedanceScale < 1E3 &&
						(ic.impedance) / calculator.impedanceScale > 1E-3 || (ic.impedance) / calculator.impedanceScale == 0) {
				
					calculator.impedanceInput.setText(format.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				else {
					
					calculator.impedanceInput.setText(scientific.format((ic.impedance) / calculator.impedanceScale).replace(",", "."));
				}
				calculator.phaseInput.setText(format.format(ic.phase).replace(",", "."));
				
				if ((ic.qualityFactor) < 1E3 &&
						(ic.qualityFactor) > 1E-3 || (ic.qualityFactor) == 0)  {  
				
					calculator.qualityInput.setText(format.format((ic.qualityFactor)).replace(",", "."));
				}
				else {
					
					calculator.qualityInput.setText(scientific.format((ic.qualityFactor)).replace(",", "."));
				}
				
		        
				
			} else {
				// Necessary fields empty - show toast message.
				toast.setText(calculator.fillInText);
				toast.show();
			}
		}
		} catch (NumberFormatException e) {
			// Text that is not a number is handled like an empty field.
			toast.setText(calculator.fillInText);
			toast.show();
		}
        
        
	}

	/**
	 * The screen whose fields, spinners, radio buttons and scale factors this listener reads and
	 * writes; its scale fields persist between clicks.
	 */
	final inductor_impedance_calc calculator;
	/**
	 * Obtained once in the constructor and used on each click to hide the keyboard.
	 */
	InputMethodManager inputMethod;
}
