/*
 * Marks noise voltage as the active input on the noise-floor screen: its field gets the "Input"
 * hint and its label turns blue, while the temperature hint is cleared and its label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SecondModeListener implements View.OnClickListener {
	final noisefloor_calc floorCalc;
	SecondModeListener(noisefloor_calc calculator){
		floorCalc = calculator;
	}
	@Override
	public void onClick(View v) {
		floorCalc.inputTemperature.setHint("");
		floorCalc.inputNoiseVoltage.setHint("Input");
		floorCalc.inputTemperatureLabel.setTextColor(Color.parseColor("#000000"));
		floorCalc.inputVoltageLabel.setTextColor(Color.parseColor("#0000FF"));		
	}

}
