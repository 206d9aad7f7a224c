/*
 * On tap, marks editAverage as the field to enter: it gets the hint "Input" and a blue label,
 * while the other three fields lose their hints and get black labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class QHintClickListener implements View.OnClickListener {
	final peak2rms_calc calc;
	QHintClickListener(peak2rms_calc calc) {
		this.calc = calc;
	}
	public final void onClick(View arg0){
		calc.editPk2pk.setHint("");
		calc.editPk.setHint("");
		calc.editRms.setHint("");
		calc.editAverage.setHint("Input");
		
		calc.labelPk2pk.setTextColor(Color.BLACK);
		calc.labelPk.setTextColor(Color.BLACK);
		calc.labelRms.setTextColor(Color.BLACK);
		calc.labelAverage.setTextColor(Color.BLUE);
	}
}
