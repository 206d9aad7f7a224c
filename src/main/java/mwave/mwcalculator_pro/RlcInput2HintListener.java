/*
 * On each click, checkX1 being ticked gives editX1 the "Input" hint and a blue labelX1; unticked,
 * the hint is cleared and the label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class RlcInput2HintListener implements View.OnClickListener {
	// Class variables
	final rlc_filter_calc calculator;
	
	// Constructor
	RlcInput2HintListener(rlc_filter_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View arg0) {
		if(calculator.checkX1.isChecked()){
			calculator.editX1.setHint("Input");
			calculator.labelX1.setTextColor(Color.BLUE);
		}
		else{
			calculator.editX1.setHint("");
			calculator.labelX1.setTextColor(Color.BLACK);
		}
	}		
}
