/*
 * Sets zpiInput's text colour back to black after every edit of the field this watcher is attached
 * to; the other two callbacks do nothing.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class PeakEFieldTextWatcher implements TextWatcher {
	
	final doherty_pa_peak_match activity;
	
	PeakEFieldTextWatcher(final doherty_pa_peak_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		activity.zpiInput.setTextColor(Color.BLACK);

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
