/*
 * Click handler that forwards each press to noisefloor_calc.clearFields and keeps only that
 * calculator reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NoiseFloorClearListener implements View.OnClickListener {
	final noisefloor_calc floorCalc;
	NoiseFloorClearListener(noisefloor_calc calculator){
		floorCalc = calculator;
	}
	@Override
	public void onClick(View v) {
		floorCalc.clearFields();
	}

}
