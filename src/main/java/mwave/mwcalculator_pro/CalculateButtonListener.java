/*
 * Runs the coupled-stripline analysis for the coupled_stripline_calc screen on each click. It
 * refreshes the unit scales on the activity, and if all nine fields are non-empty it scales them
 * into the activity's shared CoupledStriplineSolver, runs analyze and formats the results into the
 * output fields. A loss tangent of 1 or more and a non-empty skin-depth check only show warnings;
 * the analysis still runs and the outputs are still written. If any field is empty, a message is
 * shown and the input and output hints are reset.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Analysis for coupled stripline: reads W, S, H, T, L and the material values, runs the solver's
 * analysis and fills in the impedances, coupling, phase, losses and delay.
 */
final class CalculateButtonListener implements View.OnClickListener {
	final coupled_stripline_calc calc;
	InputMethodManager mimm;

	CalculateButtonListener(coupled_stripline_calc calc) {
		this.calc = calc;
		// The input method service is fetched once here and reused on every click.
		mimm = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v) {
		mimm.hideSoftInputFromWindow(calc.widthField.getWindowToken(), 0);
		// Cleared on every click before any field is checked.
		calc.setupLoaded = false;
		Toast warning = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		warning.setGravity(Gravity.CENTER, 0, 0);
		// Must run before the unit scale fields are multiplied in below.
		calc.readUnitScales();
		// Only zero length counts as missing here; text that does not parse is caught by the
		// NumberFormatException handler below.
		if ((calc.permittivity.getText().length() != 0) && (calc.widthField.getText().length() != 0)
				&& (calc.spacingField.getText().length() != 0) && (calc.heightField.getText().length() != 0)
				&& (calc.thicknessField.getText().length() != 0) && (calc.lengthField.getText().length() != 0)
				&& (calc.conductivity.getText().length() != 0) && (calc.frequency.getText().length() != 0)
				&& (calc.tanD.getText().length() != 0)) {
			try {
				// The solver belongs to the activity, so the values written into it stay there
				// after the click.
				CoupledStriplineSolver solver = calc.solver;
				// Lengths, conductivity and frequency are multiplied by their unit scales;
				// permittivity and tanD are taken as typed.
				solver.conductivity = Double.parseDouble(calc.conductivity.getText().toString()) * calc.conductivityUnitScale;
				solver.width = new Double(calc.widthField.getText().toString()) * calc.widthUnitScale;
				solver.spacing = new Double(calc.spacingField.getText().toString()) * calc.spacingUnitScale;
				solver.height = new Double(calc.heightField.getText().toString()) * calc.heightUnitScale;
				solver.thickness = new Double(calc.thicknessField.getText().toString()) * calc.thicknessUnitScale;
				solver.lineLength = new Double(calc.lengthField.getText().toString()) * calc.lengthUnitScale;
				solver.relativePermittivity = new Double(calc.permittivity.getText().toString());
				solver.frequency = new Double(calc.frequency.getText().toString()) * calc.frequencyUnitScale;
				solver.lossTangent = new Double(calc.tanD.getText().toString());
				// Only a warning; the analysis below still runs with this value.
				if (solver.lossTangent >= 1) {
					warning.setText("TanD must be smaller than 1, for example 0.02");
					warning.show();
				}
				solver.analyze();
				// An empty string means no skin-depth warning applies.
				String warnings = calc.skinDepthWarning(solver.thickness, solver.frequency, solver.conductivity);
				if (warnings.length() != 0) {
					warning.setText(warnings);
					warning.show();
				}
				calc.z0Field.setText(calc.shortFormat.format(solver.characteristicZ0).replace(",", "."));
				calc.z0DiffField.setText(calc.shortFormat.format(solver.differentialImpedance).replace(",", "."));
				calc.z0CommonField.setText(calc.shortFormat.format(solver.commonImpedance).replace(",", "."));
				calc.zEvenField.setText(calc.shortFormat.format(solver.evenImpedance).replace(",", "."));
				calc.zOddField.setText(calc.shortFormat.format(solver.oddImpedance).replace(",", "."));
				// Coupling and both mode losses use longFormat; the impedances and phase use
				// shortFormat.
				calc.coupling.setText(calc.longFormat.format(solver.impedanceRatio).replace(",", "."));
				calc.phase.setText(calc.shortFormat.format(solver.electricalPhase).replace(",", "."));
				calc.lossEven.setText(calc.longFormat.format(solver.evenModeLoss).replace(",", "."));
				calc.lossOdd.setText(calc.longFormat.format(solver.oddModeLoss).replace(",", "."));
				// The total delay uses shortFormat strictly between 0.001 and 1000 or at zero,
				// otherwise sciFormat, so 5000 ps shows in scientific form.
				if ((solver.delayPsTotal < 1e3 && solver.delayPsTotal > 1e-3) || solver.delayPsTotal == 0) {
					calc.transmittedPower.setText(calc.shortFormat.format(solver.delayPsTotal).replace(",", "."));
				} else {
					calc.transmittedPower.setText(calc.sciFormat.format(solver.delayPsTotal).replace(",", "."));
				}
			} catch (NumberFormatException e) {
				warning.setText("Cond is not a number");
				warning.show();
			}
		} else {
			warning.setText("One or more of the following value's are not set;\n Er, TanD, Cond, W, S, H, T, L, F");
			warning.show();
			// Marks the width, spacing and length fields as inputs and clears the hints on the
			// result fields.
			calc.widthField.setHint("Input");
			calc.spacingField.setHint("Input");
			calc.lengthField.setHint("Input");
			calc.z0Field.setHint("");
			calc.z0DiffField.setHint("");
			calc.coupling.setHint("");
			calc.phase.setHint("");
			calc.zEvenField.setHint("");
			calc.zOddField.setHint("");
		}
	}
}
