/*
 * Switches the capacitor_impedance_calc screen to C mode: f, Z and R get an "Input" hint and blue
 * labels, while C, Q, Phi and Im lose their hints and get black labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * C mode: f, Z and R are inputs; C is the result.
 */
final class CapModeClickListener implements View.OnClickListener {
	final capacitor_impedance_calc calc;

	CapModeClickListener(capacitor_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.qEdit.setHint("");
		calc.cEdit.setHint("");
		calc.fEdit.setHint("Input");
		calc.zEdit.setHint("Input");
		calc.rEdit.setHint("Input");
		calc.phiEdit.setHint("");
		calc.imEdit.setHint("");

		// Blue labels mark fields the user fills in, black ones mark results.
		calc.cLabel.setTextColor(Color.BLACK);
		calc.fLabel.setTextColor(Color.BLUE);
		calc.zLabel.setTextColor(Color.BLUE);
		calc.rLabel.setTextColor(Color.BLUE);
		calc.phiLabel.setTextColor(Color.BLACK);
		calc.imLabel.setTextColor(Color.BLACK);
		calc.qLabel.setTextColor(Color.BLACK);
	}
}
