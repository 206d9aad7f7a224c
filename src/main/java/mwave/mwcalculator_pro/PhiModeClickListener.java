/*
 * Puts the capacitor impedance screen into phase mode. The C, f and phase fields get an "Input"
 * hint and a blue label, and every other field gets an empty hint and a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Phase mode: C, f and the phase are inputs; Z and R are results.
 */
final class PhiModeClickListener implements View.OnClickListener {
	final capacitor_impedance_calc calc;

	PhiModeClickListener(capacitor_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Q is not an input in this mode, so its hint is blanked and, at the end, its label turns
		// black.
		calc.qEdit.setHint("");
		calc.cEdit.setHint("Input");
		calc.fEdit.setHint("Input");
		calc.zEdit.setHint("");
		calc.rEdit.setHint("");
		calc.phiEdit.setHint("Input");
		calc.imEdit.setHint("");

		calc.cLabel.setTextColor(Color.BLUE);
		calc.fLabel.setTextColor(Color.BLUE);
		calc.zLabel.setTextColor(Color.BLACK);
		calc.rLabel.setTextColor(Color.BLACK);
		calc.phiLabel.setTextColor(Color.BLUE);
		calc.imLabel.setTextColor(Color.BLACK);
		calc.qLabel.setTextColor(Color.BLACK);
	}
}
