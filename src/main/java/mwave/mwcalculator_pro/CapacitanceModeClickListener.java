package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Mode where C is computed from R and RC: its field is the output (black label, no hint), the others are inputs.
 */
final class CapacitanceModeClickListener implements View.OnClickListener {
	final capacitor_charge_calc calc;

	CapacitanceModeClickListener(capacitor_charge_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		// Only hints and label colours change; the text already in the fields is left as it is.
		calc.resistorInput.setHint("Input");
		calc.timeConstantInput.setHint("Input");
		calc.capacitanceInput.setHint("");
		calc.resistorLabel.setTextColor(Color.BLUE);
		calc.rcLabel.setTextColor(Color.BLUE);
		calc.capacitanceLabel.setTextColor(Color.BLACK);
	}
}
