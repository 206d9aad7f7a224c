/*
 * Copies the selected unit name from unit_m2 into two labels, labelD2 and labelHMark, whenever the
 * spinner selection changes.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class ToroidUnitSelectedListener implements AdapterView.OnItemSelectedListener {
	ToroidUnitSelectedListener(inductor_toroid_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id) {
		// The row id is used as the index into unit_m2, so the ids must match positions in that
		// array.
		int index = Math.round(id);

		String[] unit=calculator.getResources().getStringArray(R.array.unit_m2);
		calculator.getResources().getStringArray(R.array.unit_m2_d);
		
		calculator.labelD2.setText(unit[index]);
		calculator.labelHMark.setText(unit[index]);
	}

	/**
	 * Nothing to do here: the labels keep the last unit shown.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent) {

	}

	final inductor_toroid_calc calculator;
}
