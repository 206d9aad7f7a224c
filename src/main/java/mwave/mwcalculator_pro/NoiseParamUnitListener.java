/*
 * Keeps the source label in step with the source unit spinner: the String item "K" shows "Ts" and
 * any other item shows "Ps". The spinner is re-read, so pos and id are ignored.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class NoiseParamUnitListener implements AdapterView.OnItemSelectedListener {

	final antenna_noise_temp_calc calc;
	
	NoiseParamUnitListener(antenna_noise_temp_calc antennacalc) {
		super();
		calc = antennacalc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int pos, long id) {
		if (calc.sourceUnitSpinner.getSelectedItem().equals("K"))
			calc.sourceLabel.setText("Ts");
		else
			calc.sourceLabel.setText("Ps");
	}

	/**
	 * An empty selection leaves the label as it was.
	 */
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
