package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of coupled_stripline_calc: blanks the fields and flips setupLoaded. When a setup was
 * loaded, the material values not filled from a spinner are emptied as well.
 */
final class CoupledStriplineClearButtonListener implements View.OnClickListener {
	final coupled_stripline_calc calc;

	CoupledStriplineClearButtonListener(coupled_stripline_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(View v) {
		calc.clearFields();
		if (calc.setupLoaded) {
			// Item id 0 clears that material's values; another selection keeps what its spinner
			// filled in.
			if (calc.substrateSpinner.getSelectedItemId() == 0) {
				calc.tanD.setText("");
				calc.permittivity.setText("");
			}
			if (calc.conductorSpinner.getSelectedItemId() == 0) {
				calc.conductivity.setText("");
			}
			calc.setupLoaded = false;
		} else {
			// Each press flips the flag between the two branches.
			calc.setupLoaded = true;
		}
	}
}
