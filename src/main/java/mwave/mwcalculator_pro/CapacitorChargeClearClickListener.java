package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears every field of the capacitor charge screen.
 */
final class CapacitorChargeClearClickListener implements View.OnClickListener {
	final capacitor_charge_calc calc;

	CapacitorChargeClearClickListener(capacitor_charge_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Holds no state of its own; the screen decides what clearing means.
		calc.clearInputs();
	}
}
