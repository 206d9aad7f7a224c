package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * C mode of the parallel LCR impedance screen: L, Z and R are inputs; C is the result.
 */
final class CapacitanceModeListener implements View.OnClickListener {
	final lcr_parallel_impedance_calc calc;

	CapacitanceModeListener(lcr_parallel_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Q also gets no hint and a black label, so it is treated as an output together with C.
		calc.capacitanceEdit.setHint("");
		calc.inductanceEdit.setHint("Input");
		calc.impedanceEdit.setHint("Input");
		calc.qualityEdit.setHint("");
		calc.resistanceEdit.setHint("Input");

		calc.resistanceLabel.setTextColor(Color.BLUE);
		calc.qualityLabel.setTextColor(Color.BLACK);
		calc.capacitanceLabel.setTextColor(Color.BLACK);
		calc.inductanceLabel.setTextColor(Color.BLUE);
		calc.impedanceLabel.setTextColor(Color.BLUE);
	}
}
