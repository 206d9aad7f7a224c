/*
 * Handles a click that matches a complex load to a complex source through two transformer sections
 * with reference impedances z1 and z2. All six input fields must be non-empty. They are parsed
 * into the activity's fields, and then the activity's second and first transform computations run
 * in that order. The square root of the product of the two transformed impedances is shown as the
 * total. The two phase angles go to the l1 and l2 fields. A parse failure shows the fill-in
 * message and stops the click early.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

//Listener for the calculate button
//Checks fields for input then calculates and displays results
final class QuarterwaveImCalcListener implements View.OnClickListener {

	/**
	 * Activity that holds the input and output fields, the parsed working values and the transform
	 * methods.
	 */
	final quarterwave_transformer_im calculator;
	InputMethodManager inputMethodManager;

	// Get instance of activity
	QuarterwaveImCalcListener(quarterwave_transformer_im calculator) {
		this.calculator = calculator;
		inputMethodManager = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v) {
		final DecimalFormat df = new DecimalFormat("#.###");
		final DecimalFormat sci = new DecimalFormat("#.###E0");

		// Hide the soft keyboard each time the calculate button is clicked
		inputMethodManager.hideSoftInputFromWindow(calculator.sourceResistanceField.getWindowToken(), 0);

		// For displaying errors to the user
		Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
		// The toast text is replaced by fillInText before each show(), so the text given to
		// makeText never appears.
		toast.setGravity(Gravity.CENTER, 0, 0);

		// Only the length tests reject input here, since getText() returns an Editable and never
		// equals the String " ". A field holding just a space is caught at parsing instead.
		if ((calculator.loadResistanceField.getText().length() == 0) || calculator.loadResistanceField.getText().equals(" ")
				|| (calculator.sourceResistanceField.getText().length() == 0) || calculator.sourceResistanceField.getText().equals(" ")
				|| (calculator.loadReactanceField.getText().length() == 0) || calculator.loadReactanceField.getText().equals(" ")
				|| (calculator.sourceReactanceField.getText().length() == 0) || calculator.sourceReactanceField.getText().equals(" ")
				|| (calculator.z1Field.getText().length() == 0) || calculator.z1Field.getText().equals(" ")
				|| (calculator.z2Field.getText().length() == 0) || calculator.z2Field.getText().equals(" ")) {
			toast.setText(calculator.fillInText);
			toast.show();
		} else {
			// Values are stored in the activity as each one is parsed. A failure partway leaves
			// the earlier fields updated.
			try {
			// Load real part
			calculator.loadRealPart = Double.valueOf(calculator.loadResistanceField.getText().toString());

			// Source real part
			calculator.loadRealPart2 = Double.valueOf(calculator.sourceResistanceField.getText().toString());

			// Load imaginary part
			calculator.loadImagPart2 = Double.valueOf(calculator.loadReactanceField.getText().toString());

			// Source imaginary part
			calculator.loadImagPart = Double.valueOf(calculator.sourceReactanceField.getText().toString());

			calculator.refImpedance = Double.valueOf(calculator.z1Field.getText().toString());
			calculator.refImpedance2 = Double.valueOf(calculator.z2Field.getText().toString());
			} catch (NumberFormatException e) {
				toast.setText(calculator.fillInText);
				toast.show();
				// Returning here skips both transforms, so the output fields keep their previous
				// contents.
				return;
			}

			calculator.computeSecondTransform();

			calculator.computeFirstTransform();

			// Total impedance needed to match the two transformers
			calculator.totalImpedance = java.lang.Math.sqrt(calculator.transformedImpedance * calculator.transformedImpedance2);

			// For example, transformed impedances of 50 and 200 give √10000 = 100, which is
			// printed as "100".
			if (calculator.totalImpedance > 100000.0d)
				calculator.zTotalField.setText(sci.format(calculator.totalImpedance).replace(",", "."));
			else
				calculator.zTotalField.setText(df.format(calculator.totalImpedance).replace(",", "."));

			// Phase angles always use the plain three-decimal pattern, with no switch to
			// scientific form.
			calculator.l1Field.setText(df.format(calculator.phaseAngle).replace(",", "."));
			calculator.l2Field.setText(df.format(calculator.phaseAngle2).replace(",", "."));
		}
	}
}
