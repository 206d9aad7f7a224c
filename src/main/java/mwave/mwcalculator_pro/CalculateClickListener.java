/*
 * Handles the calculate tap for a patch_antenna_calc screen. It hides the keyboard and checks that
 * six input fields hold text. It then parses them into calc.secondaryParams, scaling four of them
 * by calc's unit factors, calls solve(), and writes the outputs back divided by the matching
 * factors. It works through state shared with calc: resultValid and inputChanged are reset here,
 * and solve() reports back through its return code and its message field.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class CalculateClickListener implements View.OnClickListener {
	final patch_antenna_calc calc;
	InputMethodManager inputManager;
	CalculateClickListener(patch_antenna_calc d){
		calc = d;
		inputManager = (InputMethodManager) calc.getSystemService(calc.INPUT_METHOD_SERVICE);
	}
	
	public final void onClick(View arg0) {
		inputManager.hideSoftInputFromWindow(calc.etPatchWidth.getWindowToken(), 0);
		
		calc.resultValid = false;
		
		// One toast is built up front, and each branch replaces its placeholder text before
		// showing it, so the placeholder is never displayed.
		Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// The factors must be current before parsing multiplies by them and before the results are
		// divided by them.
		calc.updateUnitFactors();
		
		// A field counts as unset when it is empty or holds a single space. Any other text goes on
		// to parsing, where non-numeric text is reported with a toast.
		if (calc.etDielectric.getText().length() == 0 || calc.etDielectric.getText().toString().equals(" ") 
		|| calc.etZ0.getText().length() == 0 || calc.etZ0.getText().toString().equals(" ") 
		|| calc.etInputImpedance.getText().length() == 0 || calc.etInputImpedance.getText().toString().equals(" ") 
		|| calc.etSubstrateHeight.getText().length() == 0 || calc.etSubstrateHeight.getText().toString().equals(" ") 
		|| calc.etMetalThickness.getText().length() == 0 || calc.etMetalThickness.getText().toString().equals(" ") 
		|| calc.etFrequency.getText().length() == 0 || calc.etFrequency.getText().toString().equals(" ")	) {
			
			toast.setText("One or more of the following value's are not set;\n Er,H,T,F,Z0,Zin");
			toast.show();
			
			// On missing input the output hints are cleared and Z0, Zin and F are marked as
			// inputs; nothing is parsed or solved.
			calc.etPatchLength.setHint("");
			calc.etPatchWidth.setHint("");
			calc.etFeedWidth.setHint("");
			calc.etSubstrateThickness.setHint("");
			calc.etZ0.setHint("Input");
			calc.etInputImpedance.setHint("Input");
			calc.etFrequency.setHint("Input");
			
		} else {
			// new Double(String) parses like Double.parseDouble and ignores surrounding
			// whitespace. A failure stops with a toast, but fields assigned before the bad one
			// keep their new values.
			try {
			calc.secondaryParams.dielectricConstant = new Double(calc.etDielectric.getText().toString());
			calc.secondaryParams.substrateHeight = new Double(calc.etSubstrateHeight.getText().toString()) * calc.heightFactor;
			calc.secondaryParams.metalThickness = new Double(calc.etMetalThickness.getText().toString()) * calc.metalThicknessFactor;
			calc.secondaryParams.frequency = new Double(calc.etFrequency.getText().toString()) * calc.frequencyFactor;
			calc.secondaryParams.z0 = new Double(calc.etZ0.getText().toString());
			calc.secondaryParams.inputImpedance = new Double(calc.etInputImpedance.getText().toString());
			} catch (NumberFormatException e) {
				toast.setText("One or more of the following value's are not valid numbers;\n Er,H,T,F,Z0,Zin");
				toast.show();
				return;
			}

			// inputChanged is cleared before solve() and set again only when solve() leaves a
			// message, so the convergence toast below does not replace that message.
			calc.inputChanged = false;
			int errorCode = calc.secondaryParams.solve();
			String message = calc.secondaryParams.message;
			
			if (message.equals(" ") || message.length() == 0) {}
			else {
				toast.setText(message);
				toast.show();
				calc.inputChanged = true;
			}
			
			// Results are divided back into display units, and a comma from the formatter's locale
			// is swapped for a dot so the text matches what parsing accepts. A nonzero code leaves
			// the outputs untouched.
			if (errorCode == 0) {
				calc.etPatchLength.setText(calc.shortFormat.format(calc.secondaryParams.patchLength / calc.patchLengthFactor).replace(",", "."));
				calc.etPatchWidth.setText(calc.shortFormat.format(calc.secondaryParams.patchWidth / calc.patchWidthFactor).replace(",", "."));
				calc.etEffPermittivity.setText(calc.shortFormat.format(calc.secondaryParams.effPermittivity).replace(",", "."));
				calc.etGroundLength.setText(calc.shortFormat.format(calc.secondaryParams.groundLength / calc.groundLengthFactor).replace(",", "."));
				calc.etGroundWidth.setText(calc.shortFormat.format(calc.secondaryParams.groundWidth / calc.groundWidthFactor).replace(",", "."));
				calc.etFeedWidth.setText(calc.shortFormat.format(calc.secondaryParams.feedWidth / calc.feedWidthFactor).replace(",", "."));
				calc.etSubstrateThickness.setText(calc.shortFormat.format(calc.secondaryParams.substrateThickness / calc.substrateThicknessFactor).replace(",", "."));
				calc.etGap.setText(calc.shortFormat.format(calc.secondaryParams.gap / calc.gapFactor).replace(",", "."));
				
			}
			else {
				if (calc.inputChanged) {}
				else {
					toast.setText("Synthesis failed to converge!\n Try changing the input values.");
					toast.show();
				}
			}
		}
	}
}
