/*
 * On each click, checkX2 being ticked gives editX2 the "Input" hint and a blue labelX2; unticked,
 * the hint is cleared and the label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class RlcInput3HintListener implements View.OnClickListener {
	// Class variables
	final rlc_filter_calc calculator;
	
	// Constructor
	RlcInput3HintListener(rlc_filter_calc prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View arg0) {
		if(calculator.checkX2.isChecked()){
			calculator.editX2.setHint("Input");
			calculator.labelX2.setTextColor(Color.BLUE);
		}
		else{
			calculator.editX2.setHint("");
			calculator.labelX2.setTextColor(Color.BLACK);
		}
	}		
}
