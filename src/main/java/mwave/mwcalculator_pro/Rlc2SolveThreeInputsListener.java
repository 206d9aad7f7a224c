/*
 * Click handler for rlc_filter2_calc that sets initialized to true and hides the soft keyboard. It
 * calls solve(true) only when exactly two of the fc, L and C boxes are ticked.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class Rlc2SolveThreeInputsListener implements View.OnClickListener 
{

	// Class variables
	final rlc_filter2_calc calculator;
	InputMethodManager imm;
	
	// Constructor
	Rlc2SolveThreeInputsListener(rlc_filter2_calc prc)
	{
		calculator = prc;
		imm = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View v) {
		calculator.initialized = true;
		Integer flag = 0;
		imm.hideSoftInputFromWindow(calculator.fcEdit.getWindowToken(), 0);
		if(calculator.fcCheckBox.isChecked())
			flag++;
		if(calculator.lCheckBox.isChecked())
			flag++;
		if(calculator.cCheckBox.isChecked())
			flag++;
		// r1CheckBox and r2CheckBox are not counted here, so their state never blocks solving.
		if(flag != 2){
			calculator.toast.setText("Select 2 input values.");
			calculator.toast.show();
			return;
		}
		calculator.solve(calculator.initialized);
	}
}
