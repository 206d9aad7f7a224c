package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.graphics.Color;

// * Listens for when the "Low Side" button is pressed.
// * Sets the text color of the low side button to yellow.
// * This gives the user visual feedback on which button he has selected.
// * Also sets the text color of the "Upper Side" button to white.
// * Sets the sum mode to value 0 and recalculates the spurs with the new sum mode inserted

final class MixerSpurLowerSideListener implements View.OnClickListener{

	final mixer_spur_calc calc;
	InputMethodManager inputManager;

MixerSpurLowerSideListener(mixer_spur_calc mix){
	calc=mix;
	inputManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
@Override
public final void onClick(View view){
	// Hides the keyboard before the results are redrawn.
	inputManager.hideSoftInputFromWindow(calc.rfInput.getWindowToken(), 0);
	calc.mixerSpurDownButton.setTextColor(Color.YELLOW);
	calc.mixerSpurUpButton.setTextColor(Color.WHITE);
	// For the lower side, sumMode is 0 and the stored P index is made non-positive, so P's sign
	// always follows the selected side.
	calc.sumMode=0;
	if(calc.spareIndexP>0)
		calc.spareIndexP= -calc.spareIndexP;
	calc.calculateSpurs(calc.spareIndexP, calc.spareIndexQ);
}
}
