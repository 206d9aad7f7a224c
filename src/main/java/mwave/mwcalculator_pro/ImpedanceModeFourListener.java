/*
 * Switches the impedance screen to the mode where inductance, frequency and resistance are
 * entered: those fields get an "Input" hint and blue labels, and the four computed fields get an
 * empty hint and black labels. These are the three fields the calculate handler reads when its
 * impedance radio button is checked.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ImpedanceModeFourListener implements View.OnClickListener {
	ImpedanceModeFourListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Every hint is written here and every label color below, so no reset is needed first.
		calculator.qualityInput.setHint("");
        calculator.inductanceInput.setHint("Input");
        calculator.frequencyInput.setHint("Input");
        calculator.impedanceInput.setHint("");
        calculator.resistanceInput.setHint("Input");
        calculator.phaseInput.setHint("");
        calculator.imaginaryInput.setHint("");
        
        calculator.inductanceLabel.setTextColor(Color.BLUE);
        calculator.frequencyLabel.setTextColor(Color.BLUE);
        calculator.impedanceLabel.setTextColor(Color.BLACK);
        calculator.resistanceLabel.setTextColor(Color.BLUE);
        calculator.phaseLabel.setTextColor(Color.BLACK);
        calculator.imaginaryLabel.setTextColor(Color.BLACK);
        calculator.qualityLabel.setTextColor(Color.BLACK);
        
        
        
        
        
	}

	final inductor_impedance_calc calculator;
}
