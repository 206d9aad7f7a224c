/*
 * Clears the peak input-match screen by passing each click to the activity's clearInputs method.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PeakInputClearClickListener implements View.OnClickListener {
	
	final doherty_pa_peak_input_match activity;
	
	PeakInputClearClickListener(final doherty_pa_peak_input_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.clearInputs();
	}

}
