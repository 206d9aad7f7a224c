package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Selects the mode computing impedance from quality factor, inductance and frequency.
 */
final class ImpedanceModeOneListener implements View.OnClickListener {
	ImpedanceModeOneListener(inductor_impedance_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Hint "Input" marks the three fields this mode reads; blank hints mark fields it will
		// overwrite.
		calculator.qualityInput.setHint("Input");
        calculator.inductanceInput.setHint("Input");
        calculator.frequencyInput.setHint("Input");
        calculator.impedanceInput.setHint("");
        calculator.resistanceInput.setHint("");
        calculator.phaseInput.setHint("");
        calculator.imaginaryInput.setHint("");
        
        // Blue labels (0xFF0000FF) mark inputs, black labels mark outputs; keep these in step with
        // the hints above.
        calculator.inductanceLabel.setTextColor(0xFF0000FF);
        calculator.frequencyLabel.setTextColor(0xFF0000FF);
        calculator.impedanceLabel.setTextColor(0xFF000000);
        calculator.resistanceLabel.setTextColor(0xFF000000);
        calculator.phaseLabel.setTextColor(0xFF000000);
        calculator.qualityLabel.setTextColor(0xFF0000FF);
        calculator.imaginaryLabel.setTextColor(0xFF000000);
        
        
	}

	final inductor_impedance_calc calculator;
}
