/*
 * On each click, checkFc being ticked gives editFc the "Input" hint and a blue labelFc; unticked,
 * the hint is cleared and the label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class RlcInput1HintListener implements View.OnClickListener {
	// Class variables
	final rlc_filter_calc calculator;
	
	// Constructor
	RlcInput1HintListener(rlc_filter_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View arg0) {
		if(calculator.checkFc.isChecked()){
			calculator.editFc.setHint("Input");
			calculator.labelFc.setTextColor(Color.BLUE);
		}
		else{
			calculator.editFc.setHint("");
			calculator.labelFc.setTextColor(Color.BLACK);
		}
	}		
}
