/*
 * Sets zmiInput to black after each text change, whether typed or set from code, so any colour
 * given before a setText does not last; beforeTextChanged and onTextChanged are empty.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Resets the Zmi field's text to black whenever it is edited.
 */
final class DohertyPaMatchZmiTextWatcher implements TextWatcher {
	
	final doherty_pa_match activity;
	
	DohertyPaMatchZmiTextWatcher(final doherty_pa_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		activity.zmiInput.setTextColor(Color.BLACK);

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
