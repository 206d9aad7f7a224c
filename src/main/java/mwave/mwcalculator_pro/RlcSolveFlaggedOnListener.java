/*
 * Click handler that sets rlc_filter_calc's flag to true and hides the soft keyboard. It calls
 * solve(true) only when exactly two of checkFc, checkX1 and checkX2 are ticked; one or three
 * ticked boxes show a toast instead.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RlcSolveFlaggedOnListener implements View.OnClickListener 
{

	// Class variables
	final rlc_filter_calc calculator;
	InputMethodManager imm;
	
	// Constructor
	RlcSolveFlaggedOnListener(rlc_filter_calc prc)
	{
		calculator = prc;
		imm = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View v) {
		calculator.flag = true;
		Integer flag = 0;
		imm.hideSoftInputFromWindow(calculator.editFc.getWindowToken(), 0);
		if(calculator.checkFc.isChecked())
			flag++;
		if(calculator.checkX1.isChecked())
			flag++;
		if(calculator.checkX2.isChecked())
			flag++;
		// For example, ticking checkX1 and checkX2 gives a count of 2, so solving proceeds.
		if(flag != 2){
			calculator.toast.setText("Select 2 input values.");
			calculator.toast.show();
			return;
		}
		calculator.solve(calculator.flag);
	}
}
