package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Z mode of the parallel LCR impedance screen: C, L and R are inputs; Z is the result.
 */
final class ImpedanceModeListener implements View.OnClickListener {
	final lcr_parallel_impedance_calc calc;

	ImpedanceModeListener(lcr_parallel_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Q is blanked and turned black along with Z, so only C, L and R are marked as inputs.
		calc.capacitanceEdit.setHint("Input");
		calc.inductanceEdit.setHint("Input");
		calc.impedanceEdit.setHint("");
		calc.qualityEdit.setHint("");
		calc.resistanceEdit.setHint("Input");

		calc.resistanceLabel.setTextColor(Color.BLUE);
		calc.qualityLabel.setTextColor(Color.BLACK);
		calc.capacitanceLabel.setTextColor(Color.BLUE);
		calc.inductanceLabel.setTextColor(Color.BLUE);
		calc.impedanceLabel.setTextColor(Color.BLACK);
	}
}
