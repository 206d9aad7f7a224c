/*
 * Switches the impedance screen to the mode where inductance, frequency and phase are entered:
 * those fields get an "Input" hint and blue labels, and the four computed fields get an empty hint
 * and black labels. These are the same three fields the calculate handler reads when its phase
 * radio button is checked.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ImpedanceModeFiveListener implements View.OnClickListener {
	ImpedanceModeFiveListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// All seven hints are written, so no marking from a previous mode is left behind.
		calculator.qualityInput.setHint("");
        calculator.inductanceInput.setHint("Input");
        calculator.frequencyInput.setHint("Input");
        calculator.impedanceInput.setHint("");
        calculator.resistanceInput.setHint("");
        calculator.phaseInput.setHint("Input");
        calculator.imaginaryInput.setHint("");
        
        calculator.inductanceLabel.setTextColor(Color.BLUE);
        calculator.frequencyLabel.setTextColor(Color.BLUE);
        calculator.impedanceLabel.setTextColor(Color.BLACK);
        calculator.resistanceLabel.setTextColor(Color.BLACK);
        calculator.phaseLabel.setTextColor(Color.BLUE);
        calculator.imaginaryLabel.setTextColor(Color.BLACK);
        calculator.qualityLabel.setTextColor(Color.BLACK);
        
        
        
        
        
	}

	final inductor_impedance_calc calculator;
}
