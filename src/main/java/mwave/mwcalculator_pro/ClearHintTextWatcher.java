/*
 * Clears the hint of the owner's rInput after each edit in the field it watches; the other two
 * callbacks do nothing.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearHintTextWatcher implements TextWatcher {
	final reflection_attenuator_calc owner;
	
	ClearHintTextWatcher(final reflection_attenuator_calc owner)
	{
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {
		owner.rInput.setHint("");
		
	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
		
	}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
		
	}

}
