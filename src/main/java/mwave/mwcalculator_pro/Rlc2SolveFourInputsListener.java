/*
 * Click handler for rlc_filter2_calc that sets initialized to false and hides the soft keyboard
 * through the fc field's window. It counts the ticked boxes among fc, L, C, r1 and r2, and passes
 * initialized to solve only when the count is right; otherwise it shows a toast.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Solves once exactly two of the five inputs are selected.
 *
 */
final class Rlc2SolveFourInputsListener implements View.OnClickListener 
{

	// Class variables
	final rlc_filter2_calc calculator;
	InputMethodManager imm;
	
	// Constructor
	Rlc2SolveFourInputsListener(rlc_filter2_calc prc)
	{
		calculator = prc;
		imm = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View v) {
		calculator.initialized = false;
		imm.hideSoftInputFromWindow(calculator.fcEdit.getWindowToken(), 0);
		Integer flag = 0;
		if(calculator.fcCheckBox.isChecked())
			flag++;
		if(calculator.lCheckBox.isChecked())
			flag++;
		if(calculator.cCheckBox.isChecked())
			flag++;
		if(calculator.r1CheckBox.isChecked())
			flag++;
		if(calculator.r2CheckBox.isChecked())
			flag++;
		// For example, ticking fc, C and r1 counts 3, so only the toast appears.
		if(flag != 2){
			calculator.toast.setText("Select 2 input values.");
			calculator.toast.show();
			return;
		}
		calculator.solve(calculator.initialized);
	}
}
