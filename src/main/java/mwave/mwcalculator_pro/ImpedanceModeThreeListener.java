package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Selects the mode solving frequency from inductance, impedance and resistance.
 */
final class ImpedanceModeThreeListener implements View.OnClickListener {
	ImpedanceModeThreeListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Hints "Input" mark the three fields read by this mode; the blank ones receive results.
		calculator.qualityInput.setHint("");
        calculator.inductanceInput.setHint("Input");
        calculator.frequencyInput.setHint("");
        calculator.impedanceInput.setHint("Input");
        calculator.resistanceInput.setHint("Input");
        calculator.phaseInput.setHint("");
        calculator.imaginaryInput.setHint("");
        
        // Blue labels are inputs, black are results; this set must match the hinted fields above.
        calculator.inductanceLabel.setTextColor(0xFF0000FF);
        calculator.frequencyLabel.setTextColor(0xFF000000);
        calculator.impedanceLabel.setTextColor(0xFF0000FF);
        calculator.resistanceLabel.setTextColor(0xFF0000FF);
        calculator.phaseLabel.setTextColor(0xFF000000);
        calculator.imaginaryLabel.setTextColor(0xFF000000);
        calculator.qualityLabel.setTextColor(0xFF000000);
        
        
        
        
        
	}

	final inductor_impedance_calc calculator;
}
