/*
 * Mode handler of the heatsink screen that makes Tj and Rha the inputs and P the result, shown
 * through hints and label colours.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class HeatsinkPModeClickListener implements View.OnClickListener {
	final heatsink_calc heatsinkCalc;

	HeatsinkPModeClickListener(heatsink_calc heatsinkCalc) {
		this.heatsinkCalc = heatsinkCalc;
	}

	@Override
	public final void onClick(View view) {

		heatsinkCalc.editTj.setHint("Input");
		heatsinkCalc.editRha.setHint("Input");

		heatsinkCalc.editP.setHint("");

		heatsinkCalc.labelRha.setTextColor(Color.BLUE);
		// labelRhaAlt is coloured along with labelRha so both Rha labels agree.
		heatsinkCalc.labelRhaAlt.setTextColor(Color.BLUE);
		heatsinkCalc.labelTj.setTextColor(Color.BLUE);
		heatsinkCalc.labelP.setTextColor(Color.BLACK);

	}
}
