/*
 * Clear button handler: each click calls clearInputs on the heatsink_calc screen passed to the
 * constructor.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class HeatsinkClearButtonListener implements View.OnClickListener {
	final heatsink_calc heatsinkCalc;

	HeatsinkClearButtonListener(heatsink_calc heatsinkCalc) {
		this.heatsinkCalc = heatsinkCalc;
	}

	@Override
	public final void onClick(View view) {

		heatsinkCalc.clearInputs();

	}
}
