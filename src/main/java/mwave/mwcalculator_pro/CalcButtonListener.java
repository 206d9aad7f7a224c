/*
 * On each click, reads the seven substrate and patch size fields of the patch_antenna_calc screen,
 * scales them into the activity's shared primaryParams, and runs its analysis. On success it
 * writes the derived electrical values and sizes back, divided by their unit factors. The unit
 * factors are refreshed from the activity before any field is read. resultValid is cleared at the
 * start and set only when the analysis reports success, so any early exit leaves it false.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Analysis button of the patch antenna screen: from the substrate, patch, feed and inset sizes it
 * works out the resonant frequency, effective permittivity, feed line impedance, input impedance,
 * ground plane size and inset gap, shown in the chosen units.
 */
final class CalcButtonListener implements View.OnClickListener {
	final patch_antenna_calc calc;
	InputMethodManager inputManager;
	CalcButtonListener(patch_antenna_calc d){
		calc = d;
		// The input method service is fetched once here and reused on every click.
		inputManager = (InputMethodManager) calc.getSystemService(calc.INPUT_METHOD_SERVICE);
	}

	public final void onClick(View arg0) {
		inputManager.hideSoftInputFromWindow(calc.etPatchWidth.getWindowToken(), 0);
		// Cleared first, so an incomplete, unparsable or failed analysis never leaves it set from
		// an earlier click.
		calc.resultValid = false;
		Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Must run before the fields below are multiplied by the factors, or values from the
		// previous unit choice would be used.
		calc.updateUnitFactors();

		// Only empty or single-space text counts as missing; other non-numeric text reaches the
		// try block below.
		if (calc.etDielectric.getText().length() == 0 || calc.etDielectric.getText().toString().equals(" ")
		|| calc.etSubstrateHeight.getText().length() == 0 || calc.etSubstrateHeight.getText().toString().equals(" ")
		|| calc.etMetalThickness.getText().length() == 0 || calc.etMetalThickness.getText().toString().equals(" ")
		|| calc.etPatchLength.getText().length() == 0 || calc.etPatchLength.getText().toString().equals(" ")
		|| calc.etPatchWidth.getText().length() == 0 || calc.etPatchWidth.getText().toString().equals(" ")
		|| calc.etFeedWidth.getText().length() == 0 || calc.etFeedWidth.getText().toString().equals(" ")
		|| calc.etSubstrateThickness.getText().length() == 0 || calc.etSubstrateThickness.getText().toString().equals(" ")) {

			// The toast text set at creation is only a placeholder; every path that shows it
			// replaces the text first.
			toast.setText("One or more of the following value's are not set;\n Er,H,T,Lp,Wp,W0,d");
			toast.show();

			// The sizes are the inputs of the analysis; the electrical values are its results.
			calc.etPatchLength.setHint("Input");
			calc.etPatchWidth.setHint("Input");
			calc.etFeedWidth.setHint("Input");
			calc.etSubstrateThickness.setHint("Input");
			calc.etZ0.setHint("");
			calc.etInputImpedance.setHint("");
			calc.etFrequency.setHint("");
		} else {
			try {
			// Permittivity has no unit; each length is multiplied by its factor. Fields assigned
			// before a parse failure keep their new values in primaryParams.
			calc.primaryParams.dielectricConstant = new Double(calc.etDielectric.getText().toString());
			calc.primaryParams.substrateHeight = new Double(calc.etSubstrateHeight.getText().toString()) * calc.heightFactor;
			calc.primaryParams.metalThickness = new Double(calc.etMetalThickness.getText().toString()) * calc.metalThicknessFactor;
			calc.primaryParams.patchLength = new Double(calc.etPatchLength.getText().toString()) * calc.patchLengthFactor;
			calc.primaryParams.patchWidth = new Double(calc.etPatchWidth.getText().toString()) * calc.patchWidthFactor;
			calc.primaryParams.feedWidth = new Double(calc.etFeedWidth.getText().toString()) * calc.feedWidthFactor;
			calc.primaryParams.substrateThickness = new Double(calc.etSubstrateThickness.getText().toString()) * calc.substrateThicknessFactor;
			} catch (NumberFormatException e) {
				toast.setText("One or more of the following value's are not valid numbers;\n Er,H,T,Lp,Wp,W0,d");
				toast.show();
				return;
			}

			// A zero result from analyze means success; any other value leaves the outputs
			// untouched and shows primaryParams.message instead.
			if (calc.primaryParams.analyze() == 0) {
				calc.resultValid = true;
				// Outputs are divided by the same kind of factor that inputs were multiplied by,
				// so they appear in the units chosen on screen.
				calc.etFrequency.setText(calc.shortFormat.format(calc.primaryParams.frequency / calc.frequencyFactor).replace(",", "."));
				calc.etEffPermittivity.setText(calc.shortFormat.format(calc.primaryParams.effPermittivity).replace(",", "."));
				calc.etZ0.setText(calc.shortFormat.format(calc.primaryParams.z0).replace(",", "."));
				calc.etInputImpedance.setText(calc.shortFormat.format(calc.primaryParams.inputImpedance).replace(",", "."));
				calc.etGroundLength.setText(calc.shortFormat.format(calc.primaryParams.groundLength / calc.groundLengthFactor).replace(",", "."));
				calc.etGroundWidth.setText(calc.shortFormat.format(calc.primaryParams.groundWidth / calc.groundWidthFactor).replace(",", "."));
				calc.etGap.setText(calc.shortFormat.format(calc.primaryParams.gap / calc.gapFactor).replace(",", "."));
			} else {
				toast.setText(calc.primaryParams.message);
				toast.show();
			}
		}
	}
}
