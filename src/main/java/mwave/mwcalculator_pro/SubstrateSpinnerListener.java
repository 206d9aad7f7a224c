/*
 * Keeps the Er and TanD fields of coupled_stripline_calc in step with the substrate spinner. A
 * nonzero row id indexes two parallel string arrays for the values, and row 0 gives the fields
 * back to the user without touching their text.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Substrate choice of coupled_stripline_calc: an entry above 0 fills Er and TanD from the arrays and
 * locks them; entry 0 unlocks them for typing.
 */
final class SubstrateSpinnerListener implements AdapterView.OnItemSelectedListener {
	final coupled_stripline_calc calc;

	SubstrateSpinnerListener(coupled_stripline_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		if (id > 0) {
			// The row id is used directly as the index into both arrays, so each array needs one
			// entry per spinner row, in the same order.
			int index = (int) id;
			calc.permittivity.setText(calc.getResources().getStringArray(R.array.substrate_material_name_Er)[index]);
			calc.tanD.setText(calc.getResources().getStringArray(R.array.substrate_material_name_Tand)[index]);
			calc.permittivity.setFocusableInTouchMode(false);
			calc.permittivity.setTextColor(Color.GRAY);
			calc.tanD.setFocusableInTouchMode(false);
			calc.tanD.setTextColor(Color.GRAY);
		} else {
			calc.permittivity.setFocusableInTouchMode(true);
			calc.permittivity.setTextColor(Color.BLACK);
			calc.tanD.setFocusableInTouchMode(true);
			calc.tanD.setTextColor(Color.BLACK);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
