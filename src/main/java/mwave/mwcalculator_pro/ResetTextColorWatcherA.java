/*
 * Text watcher that sets editD's text color on doherty3_novel_pa_match back to black after each
 * change to the field it watches; the other two callbacks do nothing.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class ResetTextColorWatcherA implements TextWatcher {
	
	final doherty3_novel_pa_match activity;

	ResetTextColorWatcherA(final doherty3_novel_pa_match activity) {
		
		super();

		this.activity = activity;

	}
	
	/**
	 * Runs after every edit, so any other color on editD lasts only until the next change.
	 */
	@Override
	public final void afterTextChanged(final Editable s) {
		
		activity.editD.setTextColor(Color.BLACK);
		
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		
	}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	
	}



}
