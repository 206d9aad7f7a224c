/*
 * Reads the microstrip inputs from the mstrip_calc screen, runs the forward analysis on the
 * activity's stateA model and writes the results into the output fields. On each click it hides
 * the keyboard, refreshes the unit scale factors, checks that all eight inputs are non-blank,
 * parses them into stateA with their scale factors, calls calculateAll and formats each result.
 * Warnings, parse failures and missing inputs are all reported through one centred long toast.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * The Class for Analyze Listener
 */
final class AnalyzeClickListener implements View.OnClickListener {

	final mstrip_calc activity;
	InputMethodManager inputMethodManager;
	
	AnalyzeClickListener(mstrip_calc activity)
	{
		this.activity = activity;
		// The input method service is looked up once here and reused on every click.
		inputMethodManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v)
	{

		inputMethodManager.hideSoftInputFromWindow(activity.widthEdit.getWindowToken(), 0);
		activity.modified = false;
		String error_msg = "";
		Toast warningtoast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		warningtoast.setGravity(Gravity.CENTER, 0, 0);
		// Called before the parse below, which multiplies most inputs by the activity's scale
		// factors.
		activity.updateUnitFactors();

		if ((activity.dielectricEdit.getText().toString().trim().length() != 0)
				&& (activity.widthEdit.getText().toString().trim().length() != 0)
				&& (activity.heightEdit.getText().toString().trim().length() != 0)
				&& (activity.thicknessEdit.getText().toString().trim().length() != 0)
				&& (activity.lengthEdit.getText().toString().trim().length() != 0)
				&& (activity.condEdit.getText().toString().trim().length() != 0)
				&& (activity.freqEdit.getText().toString().trim().length() != 0)
				&& (activity.tandEdit.getText().toString().trim().length() != 0)) {
			try {
				// The comparison uses the untrimmed text, so the infinity symbol matches only with
				// no surrounding spaces; the conductivity, finite or infinite, is stored in the
				// model's frequency field.
				if (activity.infinitySymbol.equals(activity.condEdit.getText().toString())) {
					activity.stateA.frequency = Double.POSITIVE_INFINITY;
				} else {
					activity.stateA.frequency = Double.parseDouble(activity.condEdit.getText().toString())
							* activity.condScale;
				}

				activity.stateA.permittivity = new Double(activity.dielectricEdit.getText().toString());
				activity.stateA.height = new Double(activity.heightEdit.getText().toString()) * activity.heightScale;
				activity.stateA.conductorThickness = new Double(activity.thicknessEdit.getText()
						.toString()) * activity.thicknessScale;
				activity.stateA.width = new Double(activity.widthEdit.getText().toString()) * activity.widthScale;
				// The line length is read from lengthEdit into the model's conductivity field,
				// which calculateAll uses as the length.
				activity.stateA.conductivity = new Double(activity.lengthEdit.getText().toString())
						* activity.lengthScale;
				activity.stateA.operatingFrequency = new Double(activity.freqEdit.getText().toString())
						* activity.freqScale;
				activity.stateA.lossTangent = new Double(activity.tandEdit.getText().toString());
				// A TanD above 1 only warns; the calculation still runs with that value.
				if (activity.stateA.lossTangent > 1) {
					warningtoast.setText("TanD must be smaller than 1, for example 0.02");
					warningtoast.show();
				}

				activity.stateA.calculateAll();
				error_msg = mstrip_calc.buildWarnings(activity.stateA.width, activity.stateA.height,
						activity.stateA.conductorThickness, activity.stateA.operatingFrequency,
						activity.stateA.permittivity);

				// A warning string that is empty or a single space means there is nothing to
				// report.
				if (!error_msg.equals(" ") && error_msg.length() != 0) {
					warningtoast.setText(error_msg);
					warningtoast.show();
				}

				// Commas are swapped for points so results read the same in locales that use a
				// decimal comma; powerEdit gets the delay, lossEdit the combined attenuation, and
				// loValueEdit and coValueEdit the inductance and capacitance.
				activity.z0Edit.setText(activity.displayFormat.format(activity.stateA.impedance).replace(",",
						"."));
				activity.powerEdit.setText(activity.decimalFormat.format(activity.stateA.delay).replace(",", "."));
				activity.lossEdit.setText(activity.decimalFormat.format(activity.stateA.conductorLoss).replace(",",
						"."));
				activity.effPermittivityEdit.setText(activity.displayFormat.format(activity.stateA.effectivePermittivity)
						.replace(",", "."));
				activity.phaseEdit.setText(activity.displayFormat.format(activity.stateA.phase).replace(",", "."));
				activity.loValueEdit.setText(activity.displayFormat.format(activity.stateA.dielectricLoss).replace(",",
						"."));
				activity.coValueEdit.setText(activity.displayFormat.format(activity.stateA.totalLoss).replace(",", "."));
			} catch (NumberFormatException e) {
				// Any input that fails to parse lands here, and stateA fields assigned before the
				// failing one keep their new values.
				warningtoast.setText("Cond is not a number");
				warningtoast.show();
			}
		} else {
			warningtoast.setText("One or more of the following value's are not set;\n Er, TanD, Cond, W, H,L, T, F");
			warningtoast.show();
			// The hints mark length and width as the analysis inputs and clear the hints on the
			// synthesis inputs Z0 and phase.
			activity.lengthEdit.setHint("Input");
			activity.widthEdit.setHint("Input");
			activity.z0Edit.setHint("");
			activity.phaseEdit.setHint("");
		}
	}
}
