package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.graphics.Color;

// * Listens for when the "Upper Side" button is pressed.
// * Sets the text color of the upper side button to yellow.
// * This gives the user visual feedback on which button he has selected.
// * Also sets the text color of the "Low Side" button to white.
// * Sets the sum mode to value 1 and recalculates the spurs with the new sum mode inserted.
	
final class MixerSpurUpperSideListener implements View.OnClickListener{

	final mixer_spur_calc calc;
	InputMethodManager inputManager;

MixerSpurUpperSideListener(mixer_spur_calc mix){
	calc=mix;
	inputManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
@Override
public final void onClick(View view)
{
	// Hides the keyboard before the results are redrawn.
	inputManager.hideSoftInputFromWindow(calc.rfInput.getWindowToken(), 0);
	calc.mixerSpurUpButton.setTextColor(Color.YELLOW);
	calc.mixerSpurDownButton.setTextColor(Color.WHITE);
	// For the upper side, sumMode is 1 and the stored P index is made non-negative, the mirror of
	// the lower side listener.
	calc.sumMode=1;
	if(calc.spareIndexP<0)
		calc.spareIndexP=-calc.spareIndexP;
	calc.calculateSpurs(calc.spareIndexP, calc.spareIndexQ);
}

}
