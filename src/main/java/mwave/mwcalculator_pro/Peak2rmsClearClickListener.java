/*
 * Clear button listener that passes every click to the clearFields method of its peak2rms_calc
 * screen.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class Peak2rmsClearClickListener implements View.OnClickListener {
	final peak2rms_calc calc;
	Peak2rmsClearClickListener(peak2rms_calc calc) {
		this.calc = calc;
	}
	public final void onClick(View arg0) {
		calc.clearFields();
	}
}
