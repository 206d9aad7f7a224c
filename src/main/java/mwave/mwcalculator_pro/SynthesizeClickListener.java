/*
 * Runs the reverse calculation on the activity's stateB model: it parses the target impedance and
 * phase with the substrate, conductor and frequency inputs, calls synthesize to find width and
 * length, and fills the width, length and result fields. The flow matches the analysis button:
 * hide the keyboard, refresh unit factors, check non-blank inputs, parse, compute, then report
 * warnings or failure through one centred toast.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * The Class for the Synthesize Button Listener
 */
final class SynthesizeClickListener implements View.OnClickListener {

	final mstrip_calc activity;
	InputMethodManager inputMethodManager;
	
	SynthesizeClickListener(mstrip_calc activity)
	{
		this.activity = activity;
		inputMethodManager = (InputMethodManager) activity	.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v)
	{
		inputMethodManager.hideSoftInputFromWindow(activity.widthEdit.getWindowToken(), 0);
		activity.modified = false;
		int result = 0;
		String error_msg = "";
		Toast warningtoast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		warningtoast.setGravity(Gravity.CENTER, 0, 0);
		activity.updateUnitFactors();

		if (activity.stateB.lossTangent > 1) {
			warningtoast.setText("TanD must be smaller than 1, for example 0.02");
			warningtoast.show();
		}

		if ((activity.dielectricEdit.getText().toString().trim().length() != 0)
				&& (activity.z0Edit.getText().toString().trim().length() != 0)
				&& (activity.heightEdit.getText().toString().trim().length() != 0)
				&& (activity.thicknessEdit.getText().toString().trim().length() != 0)
				&& (activity.condEdit.getText().toString().trim().length() != 0)
				&& (activity.freqEdit.getText().toString().trim().length() != 0)
				&& (activity.tandEdit.getText().toString().trim().length() != 0)) {
			try {
				if (activity.infinitySymbol.equals(activity.condEdit.getText().toString())) {
					// As in the analysis, only the exact infinity symbol sets an infinite
					// conductivity in the frequency field.
					activity.stateB.frequency = Double.POSITIVE_INFINITY;
				} else {
					activity.stateB.frequency = Double.parseDouble(activity.condEdit.getText().toString())
							* activity.condScale;
				}

				activity.stateB.permittivity = new Double(activity.dielectricEdit.getText().toString());
				activity.stateB.height = new Double(activity.heightEdit.getText().toString()) * activity.heightScale;
				activity.stateB.conductorThickness = new Double(activity.thicknessEdit.getText().toString())
						* activity.thicknessScale;
				activity.stateB.operatingFrequency = new Double(activity.freqEdit.getText().toString())
						* activity.freqScale;
				// Z0 is parsed without a scale factor and phase in degrees; phaseEdit is not in
				// the blank check above, so an empty phase fails here into the catch.
				activity.stateB.impedance = new Double(activity.z0Edit.getText().toString());
				activity.stateB.phase = new Double(activity.phaseEdit.getText().toString());
				activity.stateB.lossTangent = new Double(activity.tandEdit.getText().toString());

				if ((activity.tandEdit.getText().toString().trim().length() == 0)
						|| (activity.tandEdit.getText().toString().equals(" "))) {
					activity.lossEdit.setText("0");
				}

				// pendingUpdate records whether a warning toast has already been shown, so the
				// generic failure message below does not follow it.
				activity.pendingUpdate = false;
				// SYNTHESIZE

				result = activity.stateB.synthesize();

				// Retrieve the output

				error_msg = mstrip_calc.buildWarnings(activity.stateB.width, activity.stateB.height,
						activity.stateB.conductorThickness, activity.stateB.operatingFrequency,
						activity.stateB.permittivity)
						+ activity.stateB.message;

				// stateB.message is appended, so a convergence failure reported by synthesize
				// shows in this toast and sets pendingUpdate.
				if (!error_msg.equals(" ") && error_msg.length() != 0) {
					warningtoast.setText(error_msg);
					warningtoast.show();
					activity.pendingUpdate = true;
				}

				if (result == 0) {
					// Width and length come back in model units and are divided by their scale
					// factors to show in the selected units.
					activity.widthEdit.setText(activity.displayFormat.format(activity.stateB.width / activity.widthScale).replace(",",
							"."));
					activity.effPermittivityEdit.setText(activity.displayFormat
							.format(activity.stateB.effectivePermittivity).replace(",", "."));
					activity.lengthEdit.setText(activity.displayFormat.format(activity.stateB.conductivity / activity.lengthScale)
							.replace(",", "."));
					activity.lossEdit.setText(activity.decimalFormat.format(activity.stateB.conductorLoss).replace(",", "."));
					activity.powerEdit.setText(activity.decimalFormat.format(activity.stateB.delay).replace(",", "."));
					activity.loValueEdit.setText(activity.displayFormat.format(activity.stateB.dielectricLoss).replace(",", "."));
					activity.coValueEdit.setText(activity.displayFormat.format(activity.stateB.totalLoss).replace(",", "."));

					// The delay is rewritten: values strictly between 0.001 and 1000, or exactly
					// 0, use displayFormat and all others scientificFormat, so 250 ps shows
					// plainly and 2500 ps in scientific form.
					boolean hgh = (activity.stateB.delay < 1000.00) & (activity.stateB.delay > 0.001);
					boolean zero = (activity.stateB.delay == 0.00);
					boolean shortFormat = (hgh | zero);

					if (shortFormat) {
						activity.powerEdit.setText(activity.displayFormat.format(activity.stateB.delay).replace(",", "."));
					} else {
						activity.powerEdit.setText(activity.scientificFormat.format(activity.stateB.delay).replace(",", "."));
					}
				} else {
					if (!activity.pendingUpdate) {
						warningtoast.setText("Synthesis failed to converge!\n Try changing the input values.");
						warningtoast.show();
					}
				}
			} catch (NumberFormatException e) {
				// Any field that fails to parse lands here, with stateB fields assigned before it
				// already updated.
				warningtoast.setText("Cond is not a number");
				warningtoast.show();
			}
		} else {
			warningtoast.setText("One or more of the following value's are not set;\n Er, TanD, Cond, H, F, Z0, Phase");
			warningtoast.show();
			// The hints mark Z0 and phase as the synthesis inputs and clear the hints on length
			// and width.
			activity.lengthEdit.setHint("");
			activity.widthEdit.setHint("");
			activity.z0Edit.setHint("Input");
			activity.phaseEdit.setHint("Input");
		}
	}
}
