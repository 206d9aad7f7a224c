package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

//Listener for the range mode button
//Changes field hints and label colors
final class RadarSecondModeListener implements android.view.View.OnClickListener {

	final radar_equation_calc calculator;

	// Get instance of activity
	RadarSecondModeListener(radar_equation_calc calculator) {
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		// Range mode: SNR and power are inputs, shown blue. Range is the output, shown black.
		calculator.snrField.setHint("Input");
		calculator.ptField.setHint("Input");
		calculator.rangeField.setHint("");

		calculator.ptLabel.setTextColor(Color.parseColor("#0000FF"));
		calculator.snrLabel.setTextColor(Color.parseColor("#0000FF"));
		calculator.rangeLabel.setTextColor(Color.parseColor("#000000"));
	}
}
