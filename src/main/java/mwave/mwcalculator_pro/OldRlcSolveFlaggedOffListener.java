/*
 * Click handler that sets the calculator's flag to false and hides the soft keyboard. It calls
 * solve(false) only when exactly two of the fc, x1 and x2 check boxes are ticked, and otherwise
 * shows a toast.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class OldRlcSolveFlaggedOffListener implements View.OnClickListener 
{

	// Class variables
	final rlc_filter_calc_old calculator;
	InputMethodManager imm;
	
	// Constructor
	OldRlcSolveFlaggedOffListener(rlc_filter_calc_old prc)
	{
		calculator = prc;
		imm = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View v) {
		// The flag is set before the count check, so it stays false even when solve is not
		// reached.
		calculator.flag = false;
		imm.hideSoftInputFromWindow(calculator.fcEdit.getWindowToken(), 0);
		Integer flag = 0;
		if(calculator.fcCheck.isChecked())
			flag++;
		if(calculator.x1Check.isChecked())
			flag++;
		if(calculator.x2Check.isChecked())
			flag++;
		if(flag != 2){
			calculator.toast.setText("Select 2 input values.");
			calculator.toast.show();
			return;
		}
		calculator.solve(calculator.flag);
	}
}
