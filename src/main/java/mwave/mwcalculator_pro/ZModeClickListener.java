/*
 * On click, restyles the fields of the held capacitor_impedance_calc. It changes only hints and
 * label colours; it does not touch any value or run a calculation.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Z mode: C, f and R are inputs; Z is the result.
 */
final class ZModeClickListener implements View.OnClickListener {
	final capacitor_impedance_calc calc;

	ZModeClickListener(capacitor_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// A blank hint with a black label flags a field the calculation fills (Q, Z, phase,
		// imaginary part). An "Input" hint with a blue label flags an entry.
		calc.qEdit.setHint("");
		calc.cEdit.setHint("Input");
		calc.fEdit.setHint("Input");
		calc.zEdit.setHint("");
		calc.rEdit.setHint("Input");
		calc.phiEdit.setHint("");
		calc.imEdit.setHint("");

		calc.cLabel.setTextColor(Color.BLUE);
		calc.fLabel.setTextColor(Color.BLUE);
		calc.zLabel.setTextColor(Color.BLACK);
		calc.rLabel.setTextColor(Color.BLUE);
		calc.phiLabel.setTextColor(Color.BLACK);
		calc.imLabel.setTextColor(Color.BLACK);
		calc.qLabel.setTextColor(Color.BLACK);
	}
}
