/*
 * Clears the peak-match screen by passing each click to the activity's clearFields method.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PeakClearClickListener implements View.OnClickListener {
	
	final doherty_pa_peak_match activity;

	PeakClearClickListener(final doherty_pa_peak_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.clearFields();
	}
	
}
