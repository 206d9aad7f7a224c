/*
 * Clear button handler: each click forwards to clearInputs on the helical_antenna_calc screen
 * given at construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class HelicalClearListener implements View.OnClickListener {
	final helical_antenna_calc helicalAntennaCalc;

	HelicalClearListener(helical_antenna_calc helicalAntennaCalc) {
		this.helicalAntennaCalc = helicalAntennaCalc;
	}


	@Override
	public final void onClick(View view) {

		helicalAntennaCalc.clearInputs();

	}
}
