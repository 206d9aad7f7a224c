/*
 * Switches the impedance screen to the mode where quality factor, inductance and frequency are
 * entered: those three fields get an "Input" hint and blue labels, and the other four get an empty
 * hint and black labels. These are the three fields the calculate handler reads when its quality
 * radio button is checked.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ImpedanceModeOneListener implements View.OnClickListener {
	ImpedanceModeOneListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// All seven hints are set, so no marking from a previous mode is left over.
		calculator.qualityInput.setHint("Input");
        calculator.inductanceInput.setHint("Input");
        calculator.frequencyInput.setHint("Input");
        calculator.impedanceInput.setHint("");
        calculator.resistanceInput.setHint("");
        calculator.phaseInput.setHint("");
        calculator.imaginaryInput.setHint("");
        
        // Blue labels mark inputs, black labels mark outputs; keep these in step with
        // the hints above.
        calculator.inductanceLabel.setTextColor(Color.BLUE);
        calculator.frequencyLabel.setTextColor(Color.BLUE);
        calculator.impedanceLabel.setTextColor(Color.BLACK);
        calculator.resistanceLabel.setTextColor(Color.BLACK);
        calculator.phaseLabel.setTextColor(Color.BLACK);
        calculator.qualityLabel.setTextColor(Color.BLUE);
        calculator.imaginaryLabel.setTextColor(Color.BLACK);
        
        
	}

	final inductor_impedance_calc calculator;
}
