package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

//Listener for the snr mode button
//Changes field hints and label colors
final class RadarFirstModeListener implements android.view.View.OnClickListener {

	final radar_equation_calc calculator;

	// Get instance of activity
	RadarFirstModeListener(radar_equation_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// SNR mode: range and power are inputs, shown with blue labels. SNR is the output, shown
		// black with no hint.
		calculator.rangeField.setHint("Input");
		calculator.ptField.setHint("Input");
		calculator.snrField.setHint("");

		calculator.ptLabel.setTextColor(Color.parseColor("#0000FF"));
		calculator.snrLabel.setTextColor(Color.parseColor("#000000"));
		calculator.rangeLabel.setTextColor(Color.parseColor("#0000FF"));
	}
}
