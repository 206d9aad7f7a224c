/*
 * Click handler that puts the calculator screen back to its starting look: hints return to the
 * resistance, inductance, capacitance, frequency and quality fields, and their labels get their
 * default colors back.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class HintResetListener implements android.view.View.OnClickListener {

	final lcr_parallel_resonance_calc calc;

	HintResetListener(lcr_parallel_resonance_calc activity) {
		this.calc = activity;
	}

	@Override
	public final void onClick(View view) {
		// put hints back into input fields

		calc.resistanceField        .setHint("Optional");
		calc.inductanceField        .setHint("Input");
		calc.frequencyField         .setHint("");
		calc. capacitanceValueField .setHint("Input");
		calc.qualityField           .setHint("");

		// reset text colors as well
		calc.capacitanceLabel.setTextColor(Color.BLUE);
		calc.inductanceLabel .setTextColor(Color.BLUE);
		calc.frequencyLabel  .setTextColor(Color.BLACK);
		calc.qualityLabel    .setTextColor(Color.BLACK);

		calc.resistanceLabel.setTextColor(Color.BLUE);

	}
}
