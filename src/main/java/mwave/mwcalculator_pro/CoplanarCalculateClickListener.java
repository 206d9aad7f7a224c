/*
 * Reads the nine coplanar line inputs from the coplanar_calc screen, scales them into calcResult,
 * runs computeLosses and writes impedance, effective permittivity, phase, modulus, capacitance and
 * total loss back to the screen. Checking happens in stages: a blank-or-space test on every field,
 * number parsing, a loss tangent range warning, and then the range warnings from buildWarnings
 * after the computation. Problems are reported through one centered long toast whose text is
 * replaced before each show.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class CoplanarCalculateClickListener implements View.OnClickListener {

	/**
	 * Screen whose input fields, unit factors, formats and calcResult this listener reads and
	 * writes.
	 */
	final coplanar_calc calc;
	/**
	 * Looked up once in the constructor and reused to hide the keyboard on every click.
	 */
	InputMethodManager mimm;
	
	CoplanarCalculateClickListener(coplanar_calc event_manager) {
		
		calc = event_manager;
		mimm = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View calcButton) {
		
		
		
		
		mimm.hideSoftInputFromWindow(calc.stripWidthField.getWindowToken(),0); // Hides keyboard
		
		// The starting text is never displayed, because every show below follows a setText.
		Toast Warning = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		Warning.setGravity(Gravity.CENTER,0,0);
		
		// Clearing this flag makes the next press of the setup toggle take its branch that sets
		// the flag true, not the branch that clears material fields.
		calc.setupLoaded = false;
		
		// Runs before any field is read so the factor multiplications below use the units selected
		// now.
		calc.updateUnitFactors();
		
		// Each field must be non-empty and not a single space; any other text that is not a number
		// passes here and is caught by the parse blocks below.
		if( (calc.relativePermittivityField.getText().length() != 0) && !calc.relativePermittivityField.getText().toString().equals(" ") 
				&& (calc.stripWidthField.getText().length() != 0) && !calc.stripWidthField.getText().toString().equals(" ") 
				&& (calc.slotWidthField.getText().length() != 0) && !calc.slotWidthField.getText().toString().equals(" ")
				&& (calc.substrateHeightField.getText().length() != 0)&& !calc.substrateHeightField.getText().toString().equals(" ")
				&& (calc.thicknessField.getText().length() != 0) && !calc.thicknessField.getText().toString().equals(" ")
				&& (calc.lengthField.getText().length() != 0) && !calc.lengthField.getText().toString().equals(" ")
				&& (calc.conductivityField.getText().length() != 0) && !calc.conductivityField.getText().toString().equals(" ")
				&& (calc.frequencyField.getText().length() != 0) && !calc.frequencyField.getText().toString().equals(" ")
				&& (calc.lossTangentField.getText().length() != 0) && !calc.lossTangentField.getText().toString().equals(" ") ) {


			//Reads the values in the text fields

			try {

				// Unlike the block below, this catch does not return, so the calculation still
				// runs with whatever conductivity calcResult already held.
				calc.calcResult.conductivity = Double.parseDouble(calc.conductivityField.getText().toString())*calc.conductivityFactor;

			} catch (NumberFormatException nfe) {
				
				Warning.setText("Cond is not a number");
				Warning.show();

			} 


			// new Double throws NumberFormatException on bad text; it is caught and shown as a warning.
			try {
			calc.calcResult.slotSpacing = new Double(calc.slotWidthField.getText().toString())*calc.slotWidthFactor;
			calc.calcResult.lineLength = new Double(calc.lengthField.getText().toString())*calc.lengthFactor;
			calc.calcResult.stripWidth = new Double(calc.stripWidthField.getText().toString())*calc.stripWidthFactor;
			// Relative permittivity and loss tangent are stored as entered, with no unit factor.
			calc.calcResult.relativePermittivity = new Double(calc.relativePermittivityField.getText().toString());
			calc.calcResult.substrateHeight = new Double(calc.substrateHeightField.getText().toString())*calc.substrateHeightFactor;
			calc.calcResult.conductorThickness = new Double(calc.thicknessField.getText().toString())*calc.thicknessFactor;
			calc.calcResult.frequency = new Double(calc.frequencyField.getText().toString())*calc.frequencyFactor;
			calc.calcResult.lossTangent = new Double(calc.lossTangentField.getText().toString());
			} catch (NumberFormatException nfe) {
				Warning.setText("One or more values are not a number");
				Warning.show();
				// Returning here leaves every output field showing its previous value.
				return;
			}

			calc.calcResult.coplanarGrounded = calc.groundEnabled;

			// An over-range loss tangent only warns; computeLosses still runs with it.
			if (calc.calcResult.lossTangent > 1) {
				
				Warning.setText("TanD must be smaller than 1, for example 0.02");
				Warning.show();

			}



			calc.calcResult.computeLosses();



			String Warnings = new String(coplanar_calc.buildWarnings(calc.calcResult.stripWidth, calc.calcResult.slotSpacing, calc.calcResult.substrateHeight, calc.calcResult.conductorThickness, calc.calcResult.frequency, calc.calcResult.relativePermittivity));

			// An empty result or a single space counts as no warnings, and no toast is shown.
			if (!Warnings.equals(" ") && !(Warnings.length() == 0)) {
				
				Warning.setText(Warnings);
				Warning.show();
			}



			// Commas are replaced so the output uses a dot even where the format's locale writes a
			// comma as its decimal separator.
			calc.impedanceField.setText(calc.decimalFormat.format(calc.calcResult.impedance).replace(",", ".")); 
			calc.effectivePermittivityField.setText(calc.decimalFormat.format(calc.calcResult.effectivePermittivity).replace(",", "."));
			calc.phaseField.setText(calc.decimalFormat.format(calc.calcResult.phaseShiftDeg).replace(",", "."));
			calc.kField.setText(calc.decimalFormat.format(calc.calcResult.modulus).replace(",", "."));

			// & binds tighter than |, so this reads (c < 1000 and c > 0.001) or c == 0: 12.5 and 0
			// use the plain format, while 0.0005 and 2500 use the exponent format.
			if (calc.calcResult.capacitance<1000 & calc.calcResult.capacitance>0.001 | calc.calcResult.capacitance==0) { 
				calc.powerField.setText(calc.decimalFormat.format(calc.calcResult.capacitance).replace(",", "."));
			}

			else {
				calc.powerField.setText(calc.exponentFormat.format(calc.calcResult.capacitance).replace(",", ".")); 
			}

			calc.attenuationField.setText(calc.altDecimalFormat.format(calc.calcResult.totalLoss).replace(",", "."));

			
			
			
			
		} else {

			Warning.setText("One or more of the following value's are not set;\n Er, TanD, S, W, H, T, F");
			Warning.show();
			// Marks the geometry fields as inputs to fill in and clears the result hints.
			calc.stripWidthField.setHint("Input");
			calc.slotWidthField.setHint("Input");
			calc.lengthField.setHint("Input");
			calc.impedanceField.setHint("");
			calc.phaseField.setHint("");
			calc.kField.setHint("");
			
		}
		

	}
}
