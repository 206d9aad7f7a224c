package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button handler for the main input match screen.
 */
final class DohertyPaMainInputClearListener implements View.OnClickListener {
	
	final doherty_pa_main_input_match activity;
	
	/**
	 * The screen does all the clearing; this handler keeps no state of its own.
	 */
	DohertyPaMainInputClearListener(final doherty_pa_main_input_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.clearInputs();
	}

}
