/*
 * Moves the "Input" hint to edit3 and clears edit2's hint, and colours thirdLabel blue and
 * impedanceLabel black, the reverse of InputHintClickListener.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OutputHintClickListener implements View.OnClickListener {
	final stepped_impedance_eq_calc activity;

	OutputHintClickListener(stepped_impedance_eq_calc main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View v) {
		this.activity.edit2.setHint("");
		this.activity.edit3.setHint("Input");		
		this.activity.impedanceLabel.setTextColor(Color.parseColor("#000000"));
		this.activity.thirdLabel.setTextColor(Color.parseColor("#0000FF"));
	
	}
}
