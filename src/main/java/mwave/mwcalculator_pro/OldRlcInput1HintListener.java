/*
 * On each click, the fc field gets the "Input" hint and a blue label when fcCheck is ticked;
 * otherwise the hint is cleared and the label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OldRlcInput1HintListener implements View.OnClickListener {
	final rlc_filter_calc_old calculator;
	
	OldRlcInput1HintListener(rlc_filter_calc_old prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View arg0) {
		if(calculator.fcCheck.isChecked()){
			calculator.fcEdit.setHint("Input");
			calculator.fcLabel.setTextColor(Color.BLUE);
		}
		else{
			calculator.fcEdit.setHint("");
			calculator.fcLabel.setTextColor(Color.BLACK);
		}
	}		
}
