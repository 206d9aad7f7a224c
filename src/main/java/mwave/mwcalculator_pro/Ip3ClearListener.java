/*
 * Click handler that calls clearFields on the ip3_calc instance it was built with, whatever view
 * is clicked.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Ip3ClearListener implements View.OnClickListener {

	Ip3ClearListener(ip3_calc thisCalc){
		calc = thisCalc;
	}

	final ip3_calc calc;
	
	// clear the edit boxes

	public final void onClick(View v) {


		calc.clearFields();

	}
}
