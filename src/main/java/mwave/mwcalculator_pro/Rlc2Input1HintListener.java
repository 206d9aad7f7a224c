/*
 * On each click, fcCheckBox being ticked gives the fc field of rlc_filter2_calc an "Input" hint
 * and a blue label; unticked, the hint is cleared and the label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class Rlc2Input1HintListener implements View.OnClickListener {
	// Class variables
	final rlc_filter2_calc calculator;

	// Constructor
	Rlc2Input1HintListener(rlc_filter2_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View arg0) {
		if(calculator.fcCheckBox.isChecked()){
			calculator.fcEdit.setHint("Input");
			calculator.fcLabel.setTextColor(Color.BLUE);
		}
		else{
			calculator.fcEdit.setHint("");
			calculator.fcLabel.setTextColor(Color.BLACK);
		}
	}		
}
