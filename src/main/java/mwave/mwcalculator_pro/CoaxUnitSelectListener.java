/*
 * Shows in lengthUnitLabel the unit_m4 string whose index equals the selected row id, so ids must
 * stay within that array.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the name of the selected coaxial length unit.
 */
final class CoaxUnitSelectListener implements AdapterView.OnItemSelectedListener {

	final coax_line_calc calculator;

	CoaxUnitSelectListener(coax_line_calc calculator) {

		this.calculator = calculator;

	}

	public final void onItemSelected(AdapterView parent, View view, int pos, long id) {

		int unit_sel = Math.round(id);
		calculator.lengthUnitLabel.setText((calculator.getResources().getStringArray(R.array.unit_m4)[unit_sel]));

	}

	public void onNothingSelected(AdapterView parent) {
	}

}
