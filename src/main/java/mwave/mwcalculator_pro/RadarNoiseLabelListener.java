package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

//Listener for noise figure / noise temperature units spinner
//Changes noise figure field label
final class RadarNoiseLabelListener implements AdapterView.OnItemSelectedListener {

	final radar_equation_calc calculator;

	// Get instance of activity
	RadarNoiseLabelListener(radar_equation_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Units "K" mean a noise temperature, so the label reads NT. Any other unit reads NF.
		if (calculator.noiseFigureUnitSpinner.getSelectedItem().equals("K"))
			calculator.nfLabel.setText("NT");
		else
			calculator.nfLabel.setText("NF");
	}

	/**
	 * Nothing happens when the selection clears, and the label keeps its last text.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
