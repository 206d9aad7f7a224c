/*
 * Marks the user-filled fields of the capacitor impedance screen: C, Z and R get the hint Input
 * and a blue label, and the rest get a blank hint and a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * f mode: C, Z and R are inputs; f is the result.
 */
final class FreqModeClickListener implements View.OnClickListener {
	final capacitor_impedance_calc calc;

	FreqModeClickListener(capacitor_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Every field is reset, not only the inputs, so marks left by another mode do not linger.
		calc.qEdit.setHint("");
		calc.cEdit.setHint("Input");
		calc.fEdit.setHint("");
		calc.zEdit.setHint("Input");
		calc.rEdit.setHint("Input");
		calc.phiEdit.setHint("");
		calc.imEdit.setHint("");

		calc.cLabel.setTextColor(Color.BLUE);
		calc.fLabel.setTextColor(Color.BLACK);
		calc.zLabel.setTextColor(Color.BLUE);
		calc.rLabel.setTextColor(Color.BLUE);
		calc.phiLabel.setTextColor(Color.BLACK);
		calc.imLabel.setTextColor(Color.BLACK);
		calc.qLabel.setTextColor(Color.BLACK);
	}
}
