package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Mode where RC is computed from R and C: its field is the output (black label, no hint), the others are inputs.
 */
final class RcModeClickListener implements View.OnClickListener {
	final capacitor_charge_calc calc;

	RcModeClickListener(capacitor_charge_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.resistorInput.setHint("Input");
		// The empty hint marks RC as the output. Hints and label colors must change together, or a
		// field reads as the wrong role.
		calc.timeConstantInput.setHint("");
		calc.capacitanceInput.setHint("Input");
		calc.resistorLabel.setTextColor(Color.BLUE);
		calc.rcLabel.setTextColor(Color.BLACK);
		calc.capacitanceLabel.setTextColor(Color.BLUE);
	}
}
