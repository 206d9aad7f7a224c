/*
 * Marks edit2 as the field to fill by giving it the "Input" hint and clearing edit3's hint, and
 * colours impedanceLabel blue and thirdLabel black; OutputHintClickListener does the reverse.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class InputHintClickListener implements View.OnClickListener {
	final stepped_impedance_eq_calc activity;

	InputHintClickListener(stepped_impedance_eq_calc main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View v) {
		this.activity.edit2.setHint("Input");
		this.activity.edit3.setHint("");
		this.activity.impedanceLabel.setTextColor(Color.parseColor("#0000FF"));
		this.activity.thirdLabel.setTextColor(Color.parseColor("#000000"));
		
	}
}
