package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Q mode: Q, C and f are inputs; Z, R, phase and the imaginary part are results.
 */
final class QModeClickListener implements View.OnClickListener {
	final capacitor_impedance_calc calc;

	QModeClickListener(capacitor_impedance_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Q, C and f get the "Input" hint; all result fields are left blank.
		calc.qEdit.setHint("Input");
		calc.cEdit.setHint("Input");
		calc.fEdit.setHint("Input");
		calc.zEdit.setHint("");
		calc.rEdit.setHint("");
		calc.phiEdit.setHint("");
		calc.imEdit.setHint("");

		// Blue labels match the hinted input fields; every result label is reset to black.
		calc.cLabel.setTextColor(Color.BLUE);
		calc.fLabel.setTextColor(Color.BLUE);
		calc.zLabel.setTextColor(Color.BLACK);
		calc.rLabel.setTextColor(Color.BLACK);
		calc.phiLabel.setTextColor(Color.BLACK);
		calc.imLabel.setTextColor(Color.BLACK);
		calc.qLabel.setTextColor(Color.BLUE);
	}
}
