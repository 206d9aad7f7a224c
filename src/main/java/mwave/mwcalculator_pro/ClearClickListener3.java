package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears every field of the capacitor charge screen.
 */
final class ClearClickListener3 implements View.OnClickListener {
	final capacitor_charge_calc calc;

	ClearClickListener3(capacitor_charge_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.clearInputs();
	}
}
