/*
 * Each click only forwards to the match screen's clearInputs; the clicked view is ignored.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button handler for the match screen.
 */
final class DohertyPaMatchClearListener implements View.OnClickListener {
	
	final doherty_pa_match activity;

	DohertyPaMatchClearListener(final doherty_pa_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.clearInputs();
	}
	
}
