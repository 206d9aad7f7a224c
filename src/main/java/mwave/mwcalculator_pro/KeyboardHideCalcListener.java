/*
 * On each tap, hides the soft keyboard and then runs the owner's calculation.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

final class KeyboardHideCalcListener implements OnClickListener {
	final rcs_calc owner;
	InputMethodManager inputMethod;
	
	KeyboardHideCalcListener(final rcs_calc owner)
	{
		this.owner = owner;
		// Fetched once from the owner at construction and reused on every click.
		inputMethod=(InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View arg0) {
		inputMethod.hideSoftInputFromWindow(owner.inputRcs.getWindowToken(), 0);
		
		owner.calculate();
			
	}

}
