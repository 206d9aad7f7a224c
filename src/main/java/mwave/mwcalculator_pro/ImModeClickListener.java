/*
 * Marks the user-filled fields of the capacitor impedance screen for this mode: f, R and Im get
 * the hint Input and a blue label, and the others get a blank hint and a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Imaginary-part mode: f, R and the imaginary part are inputs; C is the result.
 */
final class ImModeClickListener implements View.OnClickListener {
	final capacitor_impedance_calc calc;

	ImModeClickListener(capacitor_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// All seven fields are reset, so no mark from another mode survives.
		calc.qEdit.setHint("");
		calc.cEdit.setHint("");
		calc.fEdit.setHint("Input");
		calc.zEdit.setHint("");
		calc.rEdit.setHint("Input");
		calc.phiEdit.setHint("");
		calc.imEdit.setHint("Input");

		calc.cLabel.setTextColor(Color.BLACK);
		calc.fLabel.setTextColor(Color.BLUE);
		calc.zLabel.setTextColor(Color.BLACK);
		calc.rLabel.setTextColor(Color.BLUE);
		calc.phiLabel.setTextColor(Color.BLACK);
		calc.imLabel.setTextColor(Color.BLUE);
		calc.qLabel.setTextColor(Color.BLACK);
	}
}
