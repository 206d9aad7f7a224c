package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Substrate spinner of the patch antenna screen: a listed substrate fills in its permittivity and
 * locks the field; the custom entry (row 0) leaves the field free to edit.
 */
final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final patch_antenna_calc calc;

	SpinnerSelectionListener(patch_antenna_calc d) {
		calc = d;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			// Er is looked up by position, so substrate_material_name_Er must line up row for row
			// with the spinner's entries.
			String[] values = calc.getResources().getStringArray(R.array.substrate_material_name_Er);
			calc.etDielectric.setText(values[position]);
			calc.etDielectric.setFocusableInTouchMode(false);
			calc.etDielectric.setTextColor(Color.GRAY);
		} else {
			// Row 0 keeps whatever value the field last held but makes it editable again in black.
			calc.etDielectric.setFocusableInTouchMode(true);
			calc.etDielectric.setTextColor(Color.BLACK);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
