package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

//Listener for the transmit power third mode button
//Changes field hints and label colors
final class RadarThirdModeListener implements android.view.View.OnClickListener {

	final radar_equation_calc calculator;

	// Get instance of activity
	RadarThirdModeListener(radar_equation_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Power mode: range and SNR are inputs, shown blue. Transmit power is the output, shown
		// black.
		calculator.rangeField.setHint("Input");
		calculator.snrField.setHint("Input");
		calculator.ptField.setHint("");

		calculator.ptLabel.setTextColor(Color.parseColor("#000000"));
		calculator.snrLabel.setTextColor(Color.parseColor("#0000FF"));
		calculator.rangeLabel.setTextColor(Color.parseColor("#0000FF"));
	}
}
