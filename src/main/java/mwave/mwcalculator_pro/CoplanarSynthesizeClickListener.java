/*
 * Finds coplanar line dimensions for a target impedance: it checks the inputs that the chosen
 * synthesis mode needs, reads the shared inputs into synthResult, runs synthesize and writes the
 * results back to the screen. calcFlag carries the outcome of the mode checks into the shared
 * check, so any failure inside the switch stops the click before synthesis. synMode chooses
 * between synthesis from Z0 and k and synthesis from Z0 with a given W or S, and synMode2 records
 * which of those last two applies. Warnings from buildWarnings and from synthesize's errorMessage
 * are joined into one toast, and synthFlag records whether that toast was shown.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class CoplanarSynthesizeClickListener implements View.OnClickListener {

	final coplanar_calc calc;
	InputMethodManager mimm;
	
	CoplanarSynthesizeClickListener(coplanar_calc event_manager) {
		
		calc = event_manager;
		mimm = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
		
	}
	
	@Override
	public final void onClick(View calcButton) {

		
		mimm.hideSoftInputFromWindow(calc.stripWidthField.getWindowToken(),0); // Hides keyboard
		
		Toast Warning = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		Warning.setGravity(Gravity.CENTER,0,0);
		
		
		calc.setupLoaded = false;

		calc.updateUnitFactors(); 

		// Starts true and is cleared by any failed mode check below; a synMode value with no case
		// leaves it true.
		calc.calcFlag = true; 


		// The switch only checks and parses the mode inputs; the shared inputs are read after it.
		switch (calc.synMode) { 

		case 0: {  // 0 is synthesize from Z0 && k
		
			if ((calc.impedanceField.getText().length() != 0) && !calc.impedanceField.getText().equals(" ") 
					&& (calc.kField.getText().length() != 0) && !(calc.kField.getText().equals(" "))) { 

				try {
					calc.synthResult.modulus = new Double(calc.kField.getText().toString());
				} catch (NumberFormatException nfe) {
					Warning.setText("k is not a number");
					Warning.show();
					calc.calcFlag = false; // Flag avoids further calculation
					// This break leaves the switch, which skips the range check on k.
					break;
				}

				// A k of 1 or more is rejected: it stays stored in synthResult, but synthesis does
				// not run.
				if (calc.synthResult.modulus >= 1) {
					
					Warning.setText("Coupling k must be smaller than 1.");
					Warning.show();
					calc.calcFlag = false; // Flag avoids further calculation
				}


				
			} else {
				
				Warning.setText("The value of Z0 and/or k is not set.");
				Warning.show();
				// The hints mark Z0, k and phase as the inputs for this mode.
				calc.lengthField.setHint("");
				calc.impedanceField.setHint("Input");
				calc.kField.setHint("Input");
				calc.phaseField.setHint("Input");
				calc.calcFlag = false; // Flag avoids further calculation

			}
		} break;
		case 1: {

			// The checked state of wCalcButton decides whether W is given and S is found, or the
			// reverse.
			if(calc.wCalcButton.isChecked()) {
				
				calc.synMode2 = 0; // 0 is Z0 && W to S

				if ((calc.impedanceField.getText().length() != 0) && !calc.impedanceField.getText().equals(" ") 
						&& (calc.stripWidthField.getText().length() != 0) && !(calc.stripWidthField.getText().equals(" "))) {

					try {
						// Only the given dimension is read here; the other one is shown from
						// synthResult after synthesis converges.
						calc.synthResult.stripWidth = new Double(calc.stripWidthField.getText().toString())*calc.stripWidthFactor; 
					} catch (NumberFormatException nfe) {
						Warning.setText("W is not a number");
						Warning.show();
						// No break is needed, because the cleared flag alone stops the shared
						// check below.
						calc.calcFlag = false; // Flag avoids further calculation
					}

				} else {
					
					Warning.setText("The value of Z0 and/or W is not set.");
					Warning.show();
					calc.calcFlag = false; // Flag avoids further calculation
					calc.slotWidthField.setHint("");
					calc.lengthField.setHint("");
					calc.stripWidthField.setHint("Input");
					calc.impedanceField.setHint("Input");
					calc.kField.setHint("");
					calc.phaseField.setHint("Input");


				}
			}

				else{
					
					calc.synMode2 = 1; // 1 is Z0 && S to W

					if ((calc.impedanceField.getText().length() != 0) && !calc.impedanceField.getText().equals(" ") 
							&& (calc.slotWidthField.getText().length() != 0) && !(calc.slotWidthField.getText().equals(" "))) {

						try {
							calc.synthResult.slotSpacing = new Double(calc.slotWidthField.getText().toString())*calc.slotWidthFactor; 
						} catch (NumberFormatException nfe) {
							Warning.setText("S is not a number");
							Warning.show();
							calc.calcFlag = false; // Flag avoids further calculation
						}

					} else {
						
						Warning.setText("The value of Z0 and/or S is not set.");
						Warning.show();
						calc.calcFlag = false; // Flag avoids further calculation
						calc.stripWidthField.setHint("");
						calc.lengthField.setHint("");
						calc.kField.setHint("");
						calc.phaseField.setHint("Input");
						calc.slotWidthField.setHint("Input");
						calc.impedanceField.setHint("Input"); 
					}
				}

		}	break;


		}


		// General synthesizer input checker
		if (calc.calcFlag) {


			// Phase is required here, while W, S and length are not; length is written back as an
			// output.
			if 	   ( (calc.relativePermittivityField.getText().length() != 0) && !calc.relativePermittivityField.getText().equals(" ")
					&& (calc.impedanceField.getText().length() != 0) && !calc.impedanceField.getText().equals(" ") 
					&& (calc.substrateHeightField.getText().length() != 0) && !calc.substrateHeightField.getText().equals(" ")
					&& (calc.thicknessField.getText().length() != 0) && !calc.thicknessField.getText().equals(" ") 
					&& (calc.conductivityField.getText().length() != 0) && !calc.conductivityField.getText().equals(" ") 
					&& (calc.phaseField.getText().length() != 0) && !calc.phaseField.getText().equals(" ") 
					&& (calc.frequencyField.getText().length() != 0) && !calc.frequencyField.getText().equals(" ") 
					&& (calc.lossTangentField.getText().length() != 0) && !calc.lossTangentField.getText().equals(" ") ) {


				//Reads values in field and sends it to the calculator instance
				try {
					// This catch does not return, so synthesis still runs with whatever
					// conductivity synthResult already held.
					calc.synthResult.conductivity = Double.parseDouble(calc.conductivityField.getText().toString())*calc.conductivityFactor;

				} catch (NumberFormatException nfe) {
					
					Warning.setText("Cond is not a number");
					Warning.show();

				}


				try {
				// Phase, impedance, permittivity and loss tangent are stored as entered, with no
				// unit factor.
				calc.synthResult.phaseShiftDeg = new Double(calc.phaseField.getText().toString());
				calc.synthResult.impedance = new Double(calc.impedanceField.getText().toString());
				calc.synthResult.relativePermittivity = new Double(calc.relativePermittivityField.getText().toString());		
				calc.synthResult.substrateHeight = new Double(calc.substrateHeightField.getText().toString())*calc.substrateHeightFactor;
				calc.synthResult.conductorThickness = new Double(calc.thicknessField.getText().toString())*calc.thicknessFactor;
				calc.synthResult.frequency = new Double(calc.frequencyField.getText().toString())*calc.frequencyFactor;
				calc.synthResult.lossTangent = new Double(calc.lossTangentField.getText().toString());
				} catch (NumberFormatException nfe) {
					Warning.setText("One or more of the values is not a number");
					Warning.show();
					return;
				}
				
				// Copies both mode values so synthResult works with the same choice the checks
				// above used.
				calc.synthResult.displayMode = calc.synMode;
				calc.synthResult.synthesisMode = calc.synMode2;

				calc.synthResult.coplanarGrounded = calc.groundEnabled; 


				if (calc.synthResult.lossTangent > 1) {
					
					Warning.setText("TanD must be smaller than 1, for example 0.02");
					Warning.show();
				}


				//Checks entered data for out of range values and sets the flag 'synthFlag' true if warning is given.

				calc.synthFlag = false;
				
				// synthFlag is cleared just above so it reflects only this run; a status of 0
				// leads to the results being shown, and any other status leads to the convergence
				// message.
				int status = calc.synthResult.synthesize(); // Executes the synthesis method
				
				String intro = new String();
				
				// Built after synthesize, so the widths it checks are the ones synthesize left in
				// synthResult.
				String Warnings = new String(coplanar_calc.buildWarnings(calc.synthResult.stripWidth,calc.synthResult.slotSpacing,calc.synthResult.substrateHeight,calc.synthResult.conductorThickness,calc.synthResult.frequency,calc.synthResult.relativePermittivity));

				
				
				intro = calc.synthResult.errorMessage; // Concatenates the notes and warnings thrown by the synthesize method

				Warnings = Warnings + intro;
				
               
				if (!Warnings.equals(" ") && !(Warnings.length() == 0)) {
					
					Warning.setText(Warnings);
					Warning.show();
					calc.synthFlag = true;
				}
				
                       

				// Result will be shown when convergence is reached
				
				if (status==0) {

					// Dividing by the factor turns stored values back into the selected unit: 0.5
					// entered with a factor of 0.001 is stored as 0.0005 and shown again as 0.5.
					calc.slotWidthField.setText(calc.decimalFormat.format(calc.synthResult.slotSpacing/calc.slotWidthFactor).replace(",", "."));
					calc.effectivePermittivityField.setText(calc.decimalFormat.format(calc.synthResult.effectivePermittivity).replace(",", "."));
					calc.lengthField.setText(calc.decimalFormat.format(calc.synthResult.lineLength/calc.lengthFactor).replace(",", "."));
					calc.attenuationField.setText(calc.altDecimalFormat.format(calc.synthResult.totalLoss).replace(",", "."));                
					calc.powerField.setText(calc.altDecimalFormat.format(calc.synthResult.capacitance).replace(",", "."));
					calc.stripWidthField.setText(calc.decimalFormat.format(calc.synthResult.stripWidth/calc.stripWidthFactor).replace(",", "."));
					calc.kField.setText(calc.decimalFormat.format(calc.synthResult.modulus).replace(",", "."));
					

				} else {

					// The convergence message appears only when no warning was shown, so it does
					// not overwrite the warning text on the shared toast.
					if (!calc.synthFlag) {
					Warning.setText("Synthesis failed to converge!\n Try changing the input values.");
					Warning.show();
					}
				}
			} else {

				Warning.setText("One or more of the following value's are not set;\n Er, TanD, Cond, H, F, Z0, Phase");
				Warning.show();

			}

		}

	}
}
