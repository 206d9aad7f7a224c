/*
 * Keeps the noise label in step with the noise unit spinner: the String item "K" shows "NT" and
 * any other item shows "NF". The spinner is re-read, so pos and id are ignored.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class NoiseTempUnitListener implements AdapterView.OnItemSelectedListener {

	final antenna_noise_temp_calc calc;
	
	NoiseTempUnitListener(antenna_noise_temp_calc antennacalc) {
		super();
		calc = antennacalc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int pos, long id) {
		if (calc.noiseUnitSpinner.getSelectedItem().equals("K"))
			calc.noiseLabel.setText("NT");
		else
			calc.noiseLabel.setText("NF");
	}

	/**
	 * An empty selection leaves the label as it was.
	 */
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
