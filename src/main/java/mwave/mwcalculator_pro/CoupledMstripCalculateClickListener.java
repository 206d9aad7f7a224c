/*
 * Reads the coupled_mstrip_calc screen's inputs, scales them into calcHelper, runs calculate and
 * writes the single, differential, common, even and odd impedances back to the screen, along with
 * coupling, even and odd effective permittivities, phase, losses and the pt values. The blank
 * check comes first. Parsing, computation and all output then sit in one try block, so a parse
 * failure in any field skips the calculation and leaves every output unchanged. Range warnings
 * from buildWarnings are shown after the computation.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class CoupledMstripCalculateClickListener implements View.OnClickListener {

	/**
	 * Screen that owns the input and output fields, the unit scales, the formats and calcHelper.
	 */
	final coupled_mstrip_calc calc;
	InputMethodManager mimm;
	
	CoupledMstripCalculateClickListener(coupled_mstrip_calc event_manager) {
		
		calc = event_manager;
		mimm = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View calcButton) {
		
		
		
		
		mimm.hideSoftInputFromWindow(calc.width.getWindowToken(),0); // Hides keyboard
		
		// Clearing this makes the next press of the setup toggle take its branch that sets the
		// flag true, not the one that clears material fields.
		calc.setupLoaded = false;

		Toast Warning = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		Warning.setGravity(Gravity.CENTER,0,0);
		
		// Runs before any field is read so each scale below matches the unit selected now.
		calc.loadUnitScales();
		
		// Only fields that hold text get past this check; text that is not a number reaches the
		// parse calls and their catch.
		if( (calc.permittivity.getText().length() != 0) && !calc.permittivity.getText().equals(" ") 
				&& (calc.width.getText().length() != 0) && !calc.width.getText().equals(" ") 
				&& (calc.spacing.getText().length() != 0) && !calc.spacing.getText().equals(" ")
				&& (calc.height.getText().length() != 0)&& !calc.height.getText().equals(" ")
				&& (calc.thickness.getText().length() != 0) && !calc.thickness.getText().equals(" ")
				&& (calc.length.getText().length() != 0) && !calc.length.getText().equals(" ")
				&& (calc.conductivity.getText().length() != 0) && !calc.conductivity.getText().equals(" ")
				&& (calc.frequency.getText().length() != 0) && !calc.frequency.getText().equals(" ")
				&& (calc.lossTangent.getText().length() != 0) && !calc.lossTangent.getText().equals(" ") ) {

			


				//Reads the values in the text fields
			
				try {		
						// A bad value in any of these fields ends the try block before calculate
						// runs and before any output is written.
						calc.calcHelper.conductivity = Double.parseDouble(calc.conductivity.getText().toString())*calc.condScale;
						calc.calcHelper.spacing = new Double(calc.spacing.getText().toString())*calc.spacingScale;
						calc.calcHelper.length = new Double(calc.length.getText().toString())*calc.lengthScale;
						calc.calcHelper.width = new Double(calc.width.getText().toString())*calc.widthScale;
						// Permittivity and loss tangent take no unit scale.
						calc.calcHelper.permittivity = new Double(calc.permittivity.getText().toString());
						calc.calcHelper.height = new Double(calc.height.getText().toString())*calc.heightScale;
						calc.calcHelper.thickness = new Double(calc.thickness.getText().toString())*calc.thicknessScale;
						calc.calcHelper.frequency = new Double(calc.frequency.getText().toString())*calc.freqScale;
						calc.calcHelper.lossTangent = new Double(calc.lossTangent.getText().toString());
						
						// An over-range loss tangent only warns; calculate still runs with it.
						if (calc.calcHelper.lossTangent > 1) {
							
							Warning.setText("TanD must be smaller than 1, for example 0.02");
							Warning.show();
			
						}
					
	
					
						// Runs after every input is set on calcHelper, and all the outputs written
						// below are read from calcHelper after it.
						calc.calcHelper.calculate();

				
						String Warnings = new String(coupled_mstrip_calc.buildWarnings(calc.calcHelper.width, calc.calcHelper.spacing, calc.calcHelper.height, calc.calcHelper.thickness, calc.calcHelper.frequency, calc.calcHelper.permittivity));

						
						// An empty result or a single space counts as no warnings.
						if (!Warnings.equals(" ") && !(Warnings.length() == 0)) {
							
							Warning.setText(Warnings);
							Warning.show();
						}


						// Commas become dots so values read with a dot even where the format's
						// locale uses a comma.
						calc.z0.setText(calc.shortFormat.format(calc.calcHelper.z0).replace(",", ".")); 
						calc.z0Diff.setText(calc.shortFormat.format(calc.calcHelper.z0Diff).replace(",", "."));
						calc.z0Common.setText(calc.shortFormat.format(calc.calcHelper.z0Common).replace(",", "."));

						calc.zEven.setText(calc.shortFormat.format(calc.calcHelper.zEven).replace(",", "."));
						calc.zOdd.setText(calc.shortFormat.format(calc.calcHelper.zOdd).replace(",", ".")); 

						calc.couplingK.setText(calc.fineFormat.format(calc.calcHelper.couplingFactor).replace(",", "."));

						calc.effPermEven.setText(calc.shortFormat.format(calc.calcHelper.effPermEven).replace(",", "."));  
						calc.effPermOdd.setText(calc.shortFormat.format(calc.calcHelper.effPermOdd).replace(",", "."));

						calc.phase.setText(calc.shortFormat.format(calc.calcHelper.electricalLength).replace(",", "."));

						
						
						calc.lossEven.setText(calc.fineFormat.format(calc.calcHelper.lossEven).replace(",", "."));                
						calc.lossOdd.setText(calc.fineFormat.format(calc.calcHelper.lossOdd).replace(",", "."));
						
						



						// Uses the plain format for values strictly between 0.001 and 1000, or
						// exactly 0; anything else, such as 0.0005 or 2500, uses the scientific
						// format.
						if ((calc.calcHelper.ptOdd < 1000 & calc.calcHelper.ptOdd > 0.001) | calc.calcHelper.ptOdd==0) { 
							calc.ptOdd.setText(calc.shortFormat.format(calc.calcHelper.ptOdd).replace(",", "."));
						}

						else {
							calc.ptOdd.setText(calc.sciFormat.format(calc.calcHelper.ptOdd).replace(",", "."));  
						}


						if ((calc.calcHelper.ptEven < 1000 & calc.calcHelper.ptEven > 0.001) | calc.calcHelper.ptEven==0) { 
							calc.ptEven.setText(calc.shortFormat.format(calc.calcHelper.ptEven).replace(",", "."));
						}

						else {
							calc.ptEven.setText(calc.sciFormat.format(calc.calcHelper.ptEven).replace(",", "."));  
						}



				} catch (NumberFormatException nfe) {
					
					// This single catch handles a parse failure in any field read above, not only
					// in conductivity.
					Warning.setText("Cond is not a number");
					Warning.show();

				} 

							
			
	
			
		} else {

				Warning.setText("One or more of the following value's are not set;\n Er, TanD, W, H, T, F");
				Warning.show();
				// Marks the geometry fields as inputs and clears the result hints.
				calc.length.setHint("Input");
				calc.spacing.setHint("Input");
				calc.width.setHint("Input");
				calc.z0Diff.setHint("");
				calc.z0.setHint("");
				calc.couplingK.setHint("");
				calc.phase.setHint("");
				calc.zEven.setHint("");
				calc.zOdd.setHint("");
				
		}
		

	}
}
