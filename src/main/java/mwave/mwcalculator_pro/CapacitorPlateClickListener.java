/*
 * Handles a click on the plate-capacitor screen by solving for whichever of capacitance, plate
 * area or plate separation has its radio button checked. It first hides the soft keyboard, then
 * resolves a scale factor for each of eight quantities from the unit spinners and stores it on the
 * calculator. The chosen branch checks and parses its four inputs, multiplies each by its unit
 * factor, fills a new PlateCapacitorModel and calls one of its compute methods. Each result that
 * branch reads back is divided by its unit factor and written to its text field in plain or
 * scientific notation.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 *
 * Click listener of capacitor_plate_calc. Computes the quantity chosen by the radio buttons and fills in the result fields.
 * */

final class CapacitorPlateClickListener implements View.OnClickListener {

	/**
	 * Screen whose text fields, spinners, radio buttons, messages and unit factors this listener
	 * reads and writes; fixed for the listener's lifetime.
	 */
	final capacitor_plate_calc calculator;

	/**
	 * Looked up once when the listener is built and reused on every click to hide the soft
	 * keyboard.
	 */
	InputMethodManager inputManager;

	CapacitorPlateClickListener(capacitor_plate_calc calculator) {

		this.calculator = calculator;

		inputManager = (InputMethodManager) this.calculator.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	public final void onClick(View view) {

		// Plain pattern with up to seven fraction digits and no grouping, used for results in the
		// readable range; 12.5 formats as 12.5.
		DecimalFormat tempDecimalFormat = new DecimalFormat("#.#######");
		// Scientific pattern with up to four fraction digits in the mantissa, used for results
		// outside the readable range.
		DecimalFormat scientificDecimalFormat = new DecimalFormat("#.####E0");

		// Created new on every click, so each branch starts from the model's initial field values
		// and nothing carries over from an earlier calculation.
		PlateCapacitorModel results = new PlateCapacitorModel();

		// Runs on every click before any validation, so the keyboard also closes when inputs turn
		// out to be missing.
		inputManager.hideSoftInputFromWindow(calculator.capacitanceText.getWindowToken(), 0);

		// Every show in this method is preceded by setText with the missing-input message, so the
		// initial text is never what appears.
		Toast toastMsg = Toast.makeText(calculator,"Hello", Toast.LENGTH_LONG);
		toastMsg.setGravity(Gravity.CENTER, 0, 0);

		// Find the selected units and their associated unit scale factor

		// Area units
		String[] units_sep =  calculator.getResources().getStringArray(R.array.unit_opp2);
		// units_sep holds the spinner labels and units_sep_d the matching factors at the same
		// index, so the two arrays must be equally long and every factor string must parse as a
		// double, or the click throws. The same two variables are reused for all eight unit kinds
		// below.
		String[] units_sep_d =  calculator.getResources().getStringArray(R.array.unit_opp2_d);

		// Entry 0 is the fallback: if the selection equals no label, the first factor stays. The
		// loop does not stop at a match, so if two labels are equal the later one wins.
		calculator.baseUnitScaleFactorArea = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			// Matching uses equals on the label text, so a spinner whose items are not these same
			// strings always falls back to entry 0.
			if (calculator.areaUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorArea = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Separation units
		units_sep =  calculator.getResources().getStringArray(R.array.unit_m3);
		units_sep_d =  calculator.getResources().getStringArray(R.array.unit_m3_d);

		// Factors are stored on the calculator rather than kept locally and are rebuilt on every
		// click, so a changed spinner takes effect at the next press.
		calculator.baseUnitScaleFactorSeparation = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			if (calculator.separationUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorSeparation = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Capacitance units
		units_sep =  calculator.getResources().getStringArray(R.array.unit_cap);
		units_sep_d =  calculator.getResources().getStringArray(R.array.unit_cap_d);

		calculator.baseUnitScaleFactorCapacitance = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			if (calculator.capacitanceUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorCapacitance = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Voltage units
		units_sep =  calculator.getResources().getStringArray(R.array.unit_U);
		units_sep_d =  calculator.getResources().getStringArray(R.array.unit_U_d);

		// Voltage is an input in all three branches and is multiplied by this factor there.
		calculator.baseUnitScaleFactorVoltage = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			if (calculator.voltageUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorVoltage = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Electric field units
		units_sep =  calculator.getResources().getStringArray(R.array.unit_E);
		units_sep_d =  calculator.getResources().getStringArray(R.array.unit_E_d);

		// Electric field is only an output: each branch divides the computed field by this factor
		// before showing it.
		calculator.baseUnitScaleFactorElectricField = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			if (calculator.electricFieldUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorElectricField = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Charge units
		units_sep =  calculator.getResources().getStringArray(R.array.unit_Q);
		units_sep_d =  calculator.getResources().getStringArray(R.array.unit_Q_d);

		// Charge, flux density and energy factors, like the field factor, are only used to divide
		// results for display.
		calculator.baseUnitScaleFactorCharge = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			if (calculator.chargeUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorCharge = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Electric flux density units
		units_sep =  calculator.getResources().getStringArray(R.array.unit_D);
		units_sep_d =  calculator.getResources().getStringArray(R.array.unit_D_d);

		calculator.baseUnitScaleFactorElectricFluxDensity = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			if (calculator.fluxDensityUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorElectricFluxDensity = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Energy units
		units_sep =  calculator.getResources().getStringArray(R.array.unit_W);
		units_sep_d =  calculator.getResources().getStringArray(R.array.unit_W_d);

		calculator.baseUnitScaleFactorEnergy = Double.parseDouble(units_sep_d[0]);

		for (int I = 0; I < units_sep.length; I++) {

			if (calculator.energyUnitSpinner.getSelectedItem().equals(units_sep[I])) {

				calculator.baseUnitScaleFactorEnergy = Double.parseDouble(units_sep_d[I]);

			}
		}

		// Capacitance and such from plate area, separation, and voltage
		if (calculator.capacitanceRadio.isChecked()) {

			// A field counts as missing when it is empty or holds a single space. Any other text
			// is parsed directly, and text that is not a number also shows the missing input message.
			if ((calculator.areaText.getText().length() == 0) || (calculator.areaText.getText().toString().equals(" ")) || (calculator.separationText.getText().length() == 0) || (calculator.separationText.getText().toString().equals(" ")) || (calculator.voltageText.getText().length() == 0 || (calculator.voltageText.getText().toString().equals(" ")) || (calculator.permittivityText.getText().length() == 0 || (calculator.permittivityText.getText().toString().equals(" "))))) {

				// Nothing is computed and no result field changes when any of the four inputs is
				// missing.
				toastMsg.setText(calculator.missingInputMessage);
				toastMsg.show();

			} else {

				// Area, separation and voltage are converted to base units by multiplying by their
				// factors; permittivity is relative and used as typed.
				try {
					results.plateArea = new Double(calculator.areaText.getText().toString()) * calculator.baseUnitScaleFactorArea;
					results.plateSeparation = new Double(calculator.separationText.getText().toString()) * calculator.baseUnitScaleFactorSeparation;
					results.voltage = new Double(calculator.voltageText.getText().toString()) * calculator.baseUnitScaleFactorVoltage;
					results.relativePermittivity = new Double(calculator.permittivityText.getText().toString());
				} catch (NumberFormatException e) {
					toastMsg.setText(calculator.missingInputMessage);
					toastMsg.show();
					// return leaves onClick entirely, so no later radio branch runs after a parse
					// failure and every result field keeps its old text.
					return;
				}

				// All four inputs are set on the model before this call; afterwards its
				// capacitance, electricField, charge, fluxDensity and storedEnergy fields are
				// read.
				results.computeCapacitance();

				// A result divided by its unit factor is shown plainly when it lies strictly
				// between 0.001 and 1000 or is exactly 0; anything else, including negative values
				// and the bounds 1000 and 0.001 themselves, uses scientific notation. For example,
				// with a factor of 1e-12 a capacitance of 4.7e-12 becomes 4.7 and is shown
				// plainly.
				if ((((results.capacitance / calculator.baseUnitScaleFactorCapacitance) < 1000) && ((results.capacitance / calculator.baseUnitScaleFactorCapacitance) > 0.001)) || (results.capacitance / calculator.baseUnitScaleFactorCapacitance == 0)) {

					// DecimalFormat follows the default locale, which may write a comma as the
					// decimal separator; turning it into a dot keeps the text parseable by new
					// Double when another mode reads this field as an input.
					calculator.capacitanceText.setText((tempDecimalFormat.format(results.capacitance / calculator.baseUnitScaleFactorCapacitance).replace(",", ".")));

				} else {

					calculator.capacitanceText.setText((scientificDecimalFormat.format(results.capacitance / calculator.baseUnitScaleFactorCapacitance).replace(",", ".")));

				}

				// The same display rule repeats for each remaining output, with the division by
				// the unit factor done again in the test and in the formatted value.
				if ((((results.electricField / calculator.baseUnitScaleFactorElectricField) < 1000) && ((results.electricField / calculator.baseUnitScaleFactorElectricField) > 0.001)) || (results.electricField / calculator.baseUnitScaleFactorElectricField == 0)) {

					calculator.electricFieldText.setText((tempDecimalFormat.format(results.electricField / calculator.baseUnitScaleFactorElectricField).replace(",", ".")));

				} else {

					calculator.electricFieldText.setText((scientificDecimalFormat.format(results.electricField / calculator.baseUnitScaleFactorElectricField).replace(",", ".")));

				}

				if ((((results.charge / calculator.baseUnitScaleFactorCharge) < 1000) && ((results.charge / calculator.baseUnitScaleFactorCharge) > 0.001)) || (results.charge / calculator.baseUnitScaleFactorCharge == 0)) {

					calculator.chargeText.setText((tempDecimalFormat.format(results.charge / calculator.baseUnitScaleFactorCharge).replace(",", ".")));

				} else {

					calculator.chargeText.setText((scientificDecimalFormat.format(results.charge / calculator.baseUnitScaleFactorCharge).replace(",", ".")));

				}

				if ((((results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity) < 1000) && ((results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity) > 0.001)) || (results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity == 0)) {

					calculator.fluxDensityText.setText((tempDecimalFormat.format(results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity).replace(",", ".")));

				} else {

					calculator.fluxDensityText.setText((scientificDecimalFormat.format(results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity).replace(",", ".")));

				}

				// Energy is the last output of this branch; the area, separation, voltage and
				// permittivity fields keep the text the user typed.
				if ((((results.storedEnergy / calculator.baseUnitScaleFactorEnergy) < 1000) && ((results.storedEnergy / calculator.baseUnitScaleFactorEnergy) > 0.001)) || (results.storedEnergy / calculator.baseUnitScaleFactorEnergy == 0)) {

					calculator.energyText.setText((tempDecimalFormat.format(results.storedEnergy / calculator.baseUnitScaleFactorEnergy).replace(",", ".")));

				} else {

					calculator.energyText.setText((scientificDecimalFormat.format(results.storedEnergy / calculator.baseUnitScaleFactorEnergy).replace(",", ".")));

				}

			}

		}

		// Plate area and such from capacitance and voltage
		if (calculator.areaRadio.isChecked()) {

			// This test runs even after the capacitance branch because the branches are separate
			// ifs, so every checked radio runs its own branch. Here capacitance, separation,
			// permittivity and voltage are required, while the area field may be empty because it
			// is overwritten.
			if ((calculator.capacitanceText.getText().length() == 0) || (calculator.capacitanceText.getText().toString().equals(" ")) || (calculator.separationText.getText().length() == 0 || (calculator.separationText.getText().toString().equals(" ")) || (calculator.permittivityText.getText().length() == 0 || (calculator.permittivityText.getText().toString().equals(" "))) || (calculator.voltageText.getText().length() == 0 || (calculator.voltageText.getText().toString().equals(" "))))) {

				toastMsg.setText(calculator.missingInputMessage);
				toastMsg.show();

			} else {

				try {
					// Capacitance typed in the selected unit becomes base units here; 4.7 with a
					// factor of 1e-12 gives 4.7e-12.
					results.capacitance = new Double(calculator.capacitanceText.getText().toString()) * calculator.baseUnitScaleFactorCapacitance;
					results.voltage = new Double(calculator.voltageText.getText().toString()) * calculator.baseUnitScaleFactorVoltage;
					results.plateSeparation = new Double(calculator.separationText.getText().toString()) * calculator.baseUnitScaleFactorSeparation;
					results.relativePermittivity = new Double(calculator.permittivityText.getText().toString());
				} catch (NumberFormatException e) {
					toastMsg.setText(calculator.missingInputMessage);
					toastMsg.show();
					// As in the first branch, a parse failure ends the whole click before
					// computeArea runs.
					return;
				}

				// After this call plateArea and the derived field, charge, flux density and energy
				// are read; the capacitance text is not rewritten.
				results.computeArea();

				// plateArea is divided by the area factor so it appears in the unit the area
				// spinner shows.
				if ((((results.plateArea / calculator.baseUnitScaleFactorArea) < 1000) && ((results.plateArea / calculator.baseUnitScaleFactorArea) > 0.001)) || (results.plateArea / calculator.baseUnitScaleFactorArea == 0)) {

					calculator.areaText.setText((tempDecimalFormat.format(results.plateArea / calculator.baseUnitScaleFactorArea).replace(",", ".")));

				} else {

					calculator.areaText.setText((scientificDecimalFormat.format(results.plateArea / calculator.baseUnitScaleFactorArea).replace(",", ".")));

				}

				if ((((results.electricField / calculator.baseUnitScaleFactorElectricField) < 1000) && ((results.electricField / calculator.baseUnitScaleFactorElectricField) > 0.001)) || (results.electricField / calculator.baseUnitScaleFactorElectricField == 0)) {

					calculator.electricFieldText.setText((tempDecimalFormat.format(results.electricField / calculator.baseUnitScaleFactorElectricField).replace(",", ".")));

				} else {

					calculator.electricFieldText.setText((scientificDecimalFormat.format(results.electricField / calculator.baseUnitScaleFactorElectricField).replace(",", ".")));

				}

				if ((((results.charge / calculator.baseUnitScaleFactorCharge) < 1000) && ((results.charge / calculator.baseUnitScaleFactorCharge) > 0.001)) || (results.charge / calculator.baseUnitScaleFactorCharge == 0)) {

					calculator.chargeText.setText((tempDecimalFormat.format(results.charge / calculator.baseUnitScaleFactorCharge).replace(",", ".")));

				} else {

					calculator.chargeText.setText((scientificDecimalFormat.format(results.charge / calculator.baseUnitScaleFactorCharge).replace(",", ".")));

				}

				if ((((results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity) < 1000) && ((results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity) > 0.001)) || (results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity == 0)) {

					calculator.fluxDensityText.setText((tempDecimalFormat.format(results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity).replace(",", ".")));

				} else {

					calculator.fluxDensityText.setText((scientificDecimalFormat.format(results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity).replace(",", ".")));

				}

				if ((((results.storedEnergy / calculator.baseUnitScaleFactorEnergy) < 1000) && ((results.storedEnergy / calculator.baseUnitScaleFactorEnergy) > 0.001)) || (results.storedEnergy / calculator.baseUnitScaleFactorEnergy == 0)) {

					calculator.energyText.setText((tempDecimalFormat.format(results.storedEnergy / calculator.baseUnitScaleFactorEnergy).replace(",", ".")));

				} else {

					calculator.energyText.setText((scientificDecimalFormat.format(results.storedEnergy / calculator.baseUnitScaleFactorEnergy).replace(",", ".")));

				}

			}

		}

		// Plate separation and such from plate area, capacitance, and voltage
		if (calculator.separationRadio.isChecked()) {

			// Needs area, voltage, permittivity and capacitance; the separation field may be empty
			// because this branch fills it.
			if (((calculator.areaText.getText().length() == 0) || (calculator.areaText.getText().toString().equals(" ")) || (calculator.voltageText.getText().length() == 0) || (calculator.voltageText.getText().toString().equals(" ")) || (calculator.permittivityText.getText().length() == 0) || (calculator.permittivityText.getText().toString().equals(" "))   || (calculator.capacitanceText.getText().length() == 0) || (calculator.capacitanceText.getText().toString().equals(" ")))) {

				toastMsg.setText(calculator.missingInputMessage);
				toastMsg.show();

			} else {

				try {
					results.plateArea = new Double(calculator.areaText.getText().toString()) * calculator.baseUnitScaleFactorArea;
					results.capacitance = new Double(calculator.capacitanceText.getText().toString()) * calculator.baseUnitScaleFactorCapacitance;
					results.voltage = new Double(calculator.voltageText.getText().toString()) * calculator.baseUnitScaleFactorVoltage;
					// Permittivity is again taken without a unit factor.
					results.relativePermittivity = new Double(calculator.permittivityText.getText().toString());
				} catch (NumberFormatException e) {
					toastMsg.setText(calculator.missingInputMessage);
					toastMsg.show();
					return;
				}

				// After this call plateSeparation and the same four derived quantities are read
				// back and written to their fields.
				results.computeSeparation();

				// Separation is shown in the unit selected on the separation spinner, by dividing
				// by that factor.
				if ((((results.plateSeparation / calculator.baseUnitScaleFactorSeparation) < 1000) && ((results.plateSeparation / calculator.baseUnitScaleFactorSeparation) > 0.001)) || (results.plateSeparation / calculator.baseUnitScaleFactorSeparation == 0)) {

					calculator.separationText.setText((tempDecimalFormat.format(results.plateSeparation / calculator.baseUnitScaleFactorSeparation).replace(",", ".")));

				} else {

					calculator.separationText.setText((scientificDecimalFormat.format(results.plateSeparation / calculator.baseUnitScaleFactorSeparation).replace(",", ".")));

				}

				if ((((results.electricField / calculator.baseUnitScaleFactorElectricField) < 1000) && ((results.electricField / calculator.baseUnitScaleFactorElectricField) > 0.001)) || (results.electricField / calculator.baseUnitScaleFactorElectricField == 0)) {

					calculator.electricFieldText.setText((tempDecimalFormat.format(results.electricField / calculator.baseUnitScaleFactorElectricField).replace(",", ".")));

				} else {

					calculator.electricFieldText.setText((scientificDecimalFormat.format(results.electricField / calculator.baseUnitScaleFactorElectricField).replace(",", ".")));

				}

				if ((((results.charge / calculator.baseUnitScaleFactorCharge) < 1000) && ((results.charge / calculator.baseUnitScaleFactorCharge) > 0.001)) || (results.charge / calculator.baseUnitScaleFactorCharge == 0)) {

					calculator.chargeText.setText((tempDecimalFormat.format(results.charge / calculator.baseUnitScaleFactorCharge).replace(",", ".")));

				} else {

					calculator.chargeText.setText((scientificDecimalFormat.format(results.charge / calculator.baseUnitScaleFactorCharge).replace(",", ".")));

				}

				if ((((results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity) < 1000) && ((results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity) > 0.001)) || (results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity == 0)) {

					calculator.fluxDensityText.setText((tempDecimalFormat.format(results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity).replace(",", ".")));

				} else {

					calculator.fluxDensityText.setText((scientificDecimalFormat.format(results.fluxDensity / calculator.baseUnitScaleFactorElectricFluxDensity).replace(",", ".")));

				}

				if ((((results.storedEnergy / calculator.baseUnitScaleFactorEnergy) < 1000) && ((results.storedEnergy / calculator.baseUnitScaleFactorEnergy) > 0.001)) || (results.storedEnergy / calculator.baseUnitScaleFactorEnergy == 0)) {

					// Energy is written last; the area, capacitance and voltage inputs stay as
					// typed.
					calculator.energyText.setText((tempDecimalFormat.format(results.storedEnergy / calculator.baseUnitScaleFactorEnergy).replace(",", ".")));

				} else {

					calculator.energyText.setText((scientificDecimalFormat.format(results.storedEnergy / calculator.baseUnitScaleFactorEnergy).replace(",", ".")));

				}

			}

		}

	}

}
