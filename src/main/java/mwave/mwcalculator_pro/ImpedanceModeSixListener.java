/*
 * Switches the impedance screen to the mode where frequency, resistance and reactance are entered:
 * those fields get an "Input" hint and blue labels, and the four computed ones get an empty hint
 * and black labels. The calculate handler reads these three fields when its imaginary radio button
 * is checked.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ImpedanceModeSixListener implements View.OnClickListener {
	ImpedanceModeSixListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// All seven hints and colors are written, so switching from any mode leaves nothing stale.
		calculator.qualityInput.setHint("");
        calculator.inductanceInput.setHint("");
        calculator.frequencyInput.setHint("Input");
        calculator.impedanceInput.setHint("");
        calculator.resistanceInput.setHint("Input");
        calculator.phaseInput.setHint("");
        calculator.imaginaryInput.setHint("Input");
        
        calculator.inductanceLabel.setTextColor(Color.BLACK);
        calculator.frequencyLabel.setTextColor(Color.BLUE);
        calculator.impedanceLabel.setTextColor(Color.BLACK);
        calculator.resistanceLabel.setTextColor(Color.BLUE);
        calculator.phaseLabel.setTextColor(Color.BLACK);
        calculator.imaginaryLabel.setTextColor(Color.BLUE);
        calculator.qualityLabel.setTextColor(Color.BLACK);
        
        
	}

	final inductor_impedance_calc calculator;
}
