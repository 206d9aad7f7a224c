/*
 * On each click, lCheckBox being ticked gives the L field an "Input" hint and a blue label;
 * unticked, the hint is cleared and the label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class Rlc2Input2HintListener implements View.OnClickListener {
	// Class variables
	final rlc_filter2_calc calculator;

	// Constructor
	Rlc2Input2HintListener(rlc_filter2_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View arg0) {
		if(calculator.lCheckBox.isChecked()){
			calculator.lEdit.setHint("Input");
			calculator.lLabel.setTextColor(Color.BLUE);
		}
		else{
			calculator.lEdit.setHint("");
			calculator.lLabel.setTextColor(Color.BLACK);
		}
	}		
}
