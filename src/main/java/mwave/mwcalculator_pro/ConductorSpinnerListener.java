package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Conductor choice of coupled_stripline_calc: an entry above 0 fills the conductivity from
 * material3_rho (in the unit at index 2) and locks it with its unit; entry 0 unlocks them.
 */
final class ConductorSpinnerListener implements AdapterView.OnItemSelectedListener {
	final coupled_stripline_calc calc;

	ConductorSpinnerListener(coupled_stripline_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// With a plain array adapter the id equals the position. Row i therefore maps to
		// material3_rho[i], and row 0 is never read.
		if (id > 0) {
			// material3_rho needs an entry for every spinner row, in the same order, or this index
			// runs past its end.
			calc.conductivity.setText(calc.getResources().getStringArray(R.array.material3_rho)[(int) id]);
			calc.conductivity.setFocusableInTouchMode(false);
			calc.conductivity.setTextColor(Color.GRAY);
			calc.conductivityUnitSpinner.setSelection(2);
			calc.conductivityUnitSpinner.setClickable(false);
		} else {
			calc.conductivity.setFocusableInTouchMode(true);
			calc.conductivity.setTextColor(Color.BLACK);
			calc.conductivityUnitSpinner.setClickable(true);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
