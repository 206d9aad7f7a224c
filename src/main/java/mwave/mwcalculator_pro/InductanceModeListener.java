package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * L mode of the parallel LCR impedance screen: C, Z and R are inputs; L is the result.
 */
final class InductanceModeListener implements View.OnClickListener {
	final lcr_parallel_impedance_calc calc;

	InductanceModeListener(lcr_parallel_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Q is blanked and turned black along with L, so only C, Z and R are marked as inputs.
		calc.capacitanceEdit.setHint("Input");
		calc.inductanceEdit.setHint("");
		calc.impedanceEdit.setHint("Input");
		calc.qualityEdit.setHint("");
		calc.resistanceEdit.setHint("Input");

		calc.resistanceLabel.setTextColor(Color.BLUE);
		calc.qualityLabel.setTextColor(Color.BLACK);
		calc.capacitanceLabel.setTextColor(Color.BLUE);
		calc.inductanceLabel.setTextColor(Color.BLACK);
		calc.impedanceLabel.setTextColor(Color.BLUE);
	}
}
