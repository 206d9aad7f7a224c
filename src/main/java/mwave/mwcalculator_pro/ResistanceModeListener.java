package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * R mode of the parallel LCR impedance screen: C, L and Q are inputs; R and Z are results.
 */
final class ResistanceModeListener implements View.OnClickListener {
	final lcr_parallel_impedance_calc calc;

	ResistanceModeListener(lcr_parallel_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.capacitanceEdit.setHint("Input");
		calc.inductanceEdit.setHint("Input");
		// Z, like R, gets an empty hint, so two fields read as results in this mode.
		calc.impedanceEdit.setHint("");
		calc.qualityEdit.setHint("Input");
		calc.resistanceEdit.setHint("");

		// Both R and Z are black because both are results. Changing only one would make the other
		// look like an input.
		calc.resistanceLabel.setTextColor(Color.BLACK);
		calc.qualityLabel.setTextColor(Color.BLUE);
		calc.capacitanceLabel.setTextColor(Color.BLUE);
		calc.inductanceLabel.setTextColor(Color.BLUE);
		calc.impedanceLabel.setTextColor(Color.BLACK);
	}
}
