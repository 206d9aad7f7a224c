/*
 * On tap, returns to editPk2pk as the field to enter: it gets the hint "Input" and a blue label,
 * while the other three fields lose their hints and get black labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class ResetHintsClickListener implements View.OnClickListener {
	final peak2rms_calc calc;
	ResetHintsClickListener(peak2rms_calc calc) {
		this.calc = calc;
	}
	
	public final void onClick(View arg0) {
		calc.editPk2pk.setHint("Input");
		calc.editPk.setHint("");
		calc.editRms.setHint("");
		calc.editAverage.setHint("");
		
		calc.labelPk2pk.setTextColor(Color.BLUE);
		calc.labelPk.setTextColor(Color.BLACK);
		calc.labelRms.setTextColor(Color.BLACK);
		calc.labelAverage.setTextColor(Color.BLACK);
	}
}
