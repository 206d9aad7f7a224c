/*
 * Click handler that resets the parallel resonance calculator's fields: capacitance, inductance
 * and quality get an "Input" hint and blue labels, while frequency and resistance lose their hint
 * and get black labels.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ResetHintsListener implements View.OnClickListener
{
	final lcr_parallel_resonance_calc calculator;

	/**
	 * Keeps the calculator whose fields and labels onClick rewrites on every click.
	 */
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
		// Blue labels mark the fields that take input.
		calculator.capacitanceLabel.setTextColor(Color.BLUE);
		calculator.inductanceLabel.setTextColor(Color.BLUE);
		calculator.frequencyLabel.setTextColor(Color.BLACK);
		calculator.qualityLabel.setTextColor(Color.BLUE);
		calculator.resistanceLabel.setTextColor(Color.BLACK);
	}
}
