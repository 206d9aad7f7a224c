package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Click handler that puts the parallel resonance calculator's fields back to their starting hints
 * and label colours.
 */
final class ResetHintsListener implements View.OnClickListener
{
	final lcr_parallel_resonance_calc calculator;

	ResetHintsListener(lcr_parallel_resonance_calc lcrparallelresonancecalc) {
		calculator = lcrparallelresonancecalc;
	}

	public final void onClick(View view)
	{
		calculator.capacitanceValueField.setHint("Input");
		calculator.inductanceField.setHint("Input");
		calculator.frequencyField.setHint("");
		calculator.qualityField.setHint("Input");
		calculator.resistanceField.setHint("");
		// -16776961 is opaque blue (0xFF0000FF) and -16777216 opaque black (0xFF000000); blue
		// labels mark the fields that take input.
		calculator.capacitanceLabel.setTextColor(-16776961);
		calculator.inductanceLabel.setTextColor(-16776961);
		calculator.frequencyLabel.setTextColor(-16777216);
		calculator.qualityLabel.setTextColor(-16776961);
		calculator.resistanceLabel.setTextColor(-16777216);
	}
}
