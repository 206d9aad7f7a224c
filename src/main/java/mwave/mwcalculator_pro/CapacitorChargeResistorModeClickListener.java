package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Mode where R is computed from RC and C: its field is the output (black label, no hint), the others are inputs.
 */
final class CapacitorChargeResistorModeClickListener implements View.OnClickListener {
	final capacitor_charge_calc calc;

	CapacitorChargeResistorModeClickListener(capacitor_charge_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.resistorInput.setHint("");
		calc.timeConstantInput.setHint("Input");
		calc.capacitanceInput.setHint("Input");
		// Only hints and label colours change here. No field text is cleared, so a previously
		// shown R stays visible.
		calc.resistorLabel.setTextColor(Color.BLACK);
		calc.rcLabel.setTextColor(Color.BLUE);
		calc.capacitanceLabel.setTextColor(Color.BLUE);
	}
}
