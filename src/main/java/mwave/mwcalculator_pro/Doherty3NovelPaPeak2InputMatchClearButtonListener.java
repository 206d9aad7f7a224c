/*
 * Click listener that delegates every click to the peak-2 input-match activity's clear method;
 * which fields are reset is decided there.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that clears the peak-2 input match form.
 */
final class Doherty3NovelPaPeak2InputMatchClearButtonListener implements OnClickListener {
	
	final doherty3_novel_pa_peak2_input_match activity;

	Doherty3NovelPaPeak2InputMatchClearButtonListener(final doherty3_novel_pa_peak2_input_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clear();
		
	}

}
