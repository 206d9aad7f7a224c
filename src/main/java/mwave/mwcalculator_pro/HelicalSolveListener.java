/*
 * Handles the helical antenna solve button. It hides the keyboard, refreshes every unit factor on
 * the activity from its spinner, and, if frequency and turns are filled, runs
 * HelicalAntennaModel.calculate and writes the results back. Each factor comes from matching a
 * spinner's selected label against a label array and parsing the entry at the same index of the
 * paired _d array. Inputs are multiplied by their factor before the model sees them, and outputs
 * are divided by theirs before formatting.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class HelicalSolveListener implements View.OnClickListener {
	final helical_antenna_calc helicalAntennaCalc;
	InputMethodManager inputMethodManager;

	HelicalSolveListener(helical_antenna_calc helicalAntennaCalc) {
		this.helicalAntennaCalc = helicalAntennaCalc;
		this.inputMethodManager = (InputMethodManager) this.helicalAntennaCalc.getSystemService(helicalAntennaCalc.INPUT_METHOD_SERVICE);
		
		
	}

	@Override
	public final void onClick(View view) {

		// Up to four decimals, for example 12.3456789 becomes "12.3457".
		DecimalFormat decimalFormat = new DecimalFormat("#.####");
		DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

		// A new model on each click, so results never mix with those of an earlier press.
		HelicalAntennaModel anAntenna = new HelicalAntennaModel();
		

		// Hides the soft keyboard; editF is used only for its window token.
		this.inputMethodManager.hideSoftInputFromWindow(this.helicalAntennaCalc.editF.getWindowToken(),0);

		// small pop up toast
		Toast toast = Toast.makeText(this.helicalAntennaCalc, "Hello", Toast.LENGTH_LONG);
		// toast pop up at center of the screen
		toast.setGravity(Gravity.CENTER, 0, 0);

		// frequency unit factor
		String[] unitStrings = this.helicalAntennaCalc.getResources().getStringArray(R.array.freq2);
		String[] unitDoubleStrings = this.helicalAntennaCalc.getResources().getStringArray(R.array.freq2_d);
		// Linear scan. If no label matches, the factor keeps the value the activity already held.
		// The label and _d arrays must line up index by index and the _d entries must be numeric,
		// because this parse is not inside a try.
		for (int i = 0; i < unitStrings.length; i++) {
			if (this.helicalAntennaCalc.spinnerF.getSelectedItem().equals(unitStrings[i])){
				this.helicalAntennaCalc.frequencyFactor = Double.parseDouble(unitDoubleStrings[i]);
				
			}
		}
		
		
		// length unit factors
		unitStrings = this.helicalAntennaCalc.getResources().getStringArray(R.array.unit_m2);
		unitDoubleStrings = this.helicalAntennaCalc.getResources().getStringArray(R.array.unit_m2_d);
		// One scan serves five spinners because they share the unit_m2 labels; each is matched on
		// its own, so they may pick different units.
		for (int i = 0; i < unitStrings.length; i++) {
			if (this.helicalAntennaCalc.spinnerLambda.getSelectedItem().equals(unitStrings[i])){
				this.helicalAntennaCalc.wavelengthFactor = Double.parseDouble(unitDoubleStrings[i]);
				
			}
			if (this.helicalAntennaCalc.spinnerS.getSelectedItem().equals(unitStrings[i])){
				this.helicalAntennaCalc.spacingFactor = Double.parseDouble(unitDoubleStrings[i]);
				
			}
			if (this.helicalAntennaCalc.spinnerD.getSelectedItem().equals(unitStrings[i])){
				this.helicalAntennaCalc.wireDiameterFactor = Double.parseDouble(unitDoubleStrings[i]);
				
			}
			if (this.helicalAntennaCalc.spinnerLargeD.getSelectedItem().equals(unitStrings[i])){
				this.helicalAntennaCalc.helixDiameterFactor = Double.parseDouble(unitDoubleStrings[i]);
				
			}
			if (this.helicalAntennaCalc.spinnerL.getSelectedItem().equals(unitStrings[i])){
				this.helicalAntennaCalc.lengthFactor = Double.parseDouble(unitDoubleStrings[i]);
				
			}
		}
		

		// aperture unit factor
		unitStrings = this.helicalAntennaCalc.getResources().getStringArray(R.array.unit_opp);
		// The aperture unit labels and their factors form a separate pair of arrays from the
		// length units.
		unitDoubleStrings = this.helicalAntennaCalc.getResources().getStringArray(R.array.unit_opp_d);
		for (int i = 0; i < unitStrings.length; i++) {
			if (this.helicalAntennaCalc.spinnerAe.getSelectedItem().equals(unitStrings[i])){
				this.helicalAntennaCalc.apertureFactor = Double.parseDouble(unitDoubleStrings[i]);
				
			}
		}
	

		// Only frequency and turns are inputs, and every other field is overwritten. The unit
		// factors above are refreshed even when this check fails.
		if (this.helicalAntennaCalc.editF.getText().length() != 0 && !this.helicalAntennaCalc.editF.getText().toString().equals(" ") && this.helicalAntennaCalc.editN.getText().length() != 0
				&& !this.helicalAntennaCalc.editN.getText().toString().equals(" ")
				) {
			
			try {
				// Frequency is scaled by its unit factor; turns has none.
				anAntenna.frequency = new Double(this.helicalAntennaCalc.editF.getText().toString())*this.helicalAntennaCalc.frequencyFactor;
				anAntenna.turns = new Double(this.helicalAntennaCalc.editN.getText().toString());
			} catch (NumberFormatException e) {
				toast.setText(this.helicalAntennaCalc.fillInText);
				toast.show();
				// Returning here leaves every output field as it was.
				return;
			}
			
			
			// With the circumference fixed at one wavelength, impedance comes out at about 140 for
			// any finite nonzero frequency, whatever the turns.
			anAntenna.calculate();
			
			
			
			// Thresholds here are 0.001 and 1000 on the converted value. A wavelength of 0.125
			// with a factor of 0.01 is 12.5 and shows plain; 2000 would show as "2E3".
			if ((anAntenna.wavelength/this.helicalAntennaCalc.wavelengthFactor < 1000 && anAntenna.wavelength/this.helicalAntennaCalc.wavelengthFactor > 0.001)
					|| anAntenna.wavelength/this.helicalAntennaCalc.wavelengthFactor == 0) {
				
				// DecimalFormat follows the default locale; replacing a comma separator with a dot
				// keeps the text parseable by new Double.
				this.helicalAntennaCalc.editLambda.setText((decimalFormat.format(anAntenna.wavelength/this.helicalAntennaCalc.wavelengthFactor).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editLambda.setText((scientificFormat.format(anAntenna.wavelength/this.helicalAntennaCalc.wavelengthFactor).replace(",", ".")));
			}
			// This is the diameter after calculate() has subtracted wireDiameter, which this
			// listener never sets.
			if ((anAntenna.helixDiameter/this.helicalAntennaCalc.helixDiameterFactor < 1000 && anAntenna.helixDiameter/this.helicalAntennaCalc.helixDiameterFactor > 0.001)
					|| anAntenna.helixDiameter/this.helicalAntennaCalc.helixDiameterFactor == 0) {
				
				this.helicalAntennaCalc.editLargeD.setText((decimalFormat.format(anAntenna.helixDiameter/this.helicalAntennaCalc.helixDiameterFactor).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editLargeD.setText((scientificFormat.format(anAntenna.helixDiameter/this.helicalAntennaCalc.helixDiameterFactor).replace(",", ".")));
			}
			if ((anAntenna.axialLength/this.helicalAntennaCalc.lengthFactor < 1000 && anAntenna.axialLength/this.helicalAntennaCalc.lengthFactor > 0.001)
					|| anAntenna.axialLength/this.helicalAntennaCalc.lengthFactor == 0) {
				
				this.helicalAntennaCalc.editL.setText((decimalFormat.format(anAntenna.axialLength/this.helicalAntennaCalc.lengthFactor).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editL.setText((scientificFormat.format(anAntenna.axialLength/this.helicalAntennaCalc.lengthFactor).replace(",", ".")));
			}
			
			if ((anAntenna.pitch/this.helicalAntennaCalc.spacingFactor < 1000 && anAntenna.pitch/this.helicalAntennaCalc.spacingFactor > 0.001)
					|| anAntenna.pitch/this.helicalAntennaCalc.spacingFactor == 0) {
				
				this.helicalAntennaCalc.editS.setText((decimalFormat.format(anAntenna.pitch/this.helicalAntennaCalc.spacingFactor).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editS.setText((scientificFormat.format(anAntenna.pitch/this.helicalAntennaCalc.spacingFactor).replace(",", ".")));
			}
			if ((anAntenna.apertureArea/this.helicalAntennaCalc.apertureFactor < 1000 && anAntenna.apertureArea/this.helicalAntennaCalc.apertureFactor > 0.001)
					|| anAntenna.apertureArea/this.helicalAntennaCalc.apertureFactor == 0) {
				
				this.helicalAntennaCalc.editAe.setText((decimalFormat.format(anAntenna.apertureArea/this.helicalAntennaCalc.apertureFactor).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editAe.setText((scientificFormat.format(anAntenna.apertureArea/this.helicalAntennaCalc.apertureFactor).replace(",", ".")));
			}
			
			// Impedance, gain and the two beamwidths take no unit factor, and both branches use
			// the plain format, so these four fields never show scientific notation.
			if ((anAntenna.impedance < 1000 && anAntenna.impedance > 0.001)
					|| anAntenna.impedance == 0) {
				
				this.helicalAntennaCalc.editZ.setText((decimalFormat.format(anAntenna.impedance).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editZ.setText((decimalFormat.format(anAntenna.impedance).replace(",", ".")));
			}
			if ((anAntenna.gainDbi < 1000 && anAntenna.gainDbi > 0.001)
					|| anAntenna.gainDbi == 0) {
				
				this.helicalAntennaCalc.editG.setText((decimalFormat.format(anAntenna.gainDbi).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editG.setText((decimalFormat.format(anAntenna.gainDbi).replace(",", ".")));
			}
			if ((anAntenna.halfPowerBeamwidth < 1000 && anAntenna.halfPowerBeamwidth > 0.001)
					|| anAntenna.halfPowerBeamwidth == 0) {
				
				this.helicalAntennaCalc.editHpbw.setText((decimalFormat.format(anAntenna.halfPowerBeamwidth).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editHpbw.setText((decimalFormat.format(anAntenna.halfPowerBeamwidth).replace(",", ".")));
			}
			if ((anAntenna.firstNullBeamwidth < 1000 && anAntenna.firstNullBeamwidth > 0.001)
					|| anAntenna.firstNullBeamwidth == 0) {
				
				this.helicalAntennaCalc.editBwfn.setText((decimalFormat.format(anAntenna.firstNullBeamwidth).replace(",", ".")));
			} else {
				this.helicalAntennaCalc.editBwfn.setText((decimalFormat.format(anAntenna.firstNullBeamwidth).replace(",", ".")));
			}
			
		} else {
			toast.setText(this.helicalAntennaCalc.fillInText);
			toast.show();
		}
		
	}
}
