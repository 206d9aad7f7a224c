/*
 * Puts the peak-match screen into the Rpoff/Xpoff-input state, the reverse of
 * PeakModeAClickListener. Rpoff and Xpoff get the "Input" hint and their labels turn blue, while
 * the S22 hints are cleared and the S22 labels turn black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PeakModeBClickListener implements View.OnClickListener {
	
	final doherty_pa_peak_match activity;
	
	PeakModeBClickListener(final doherty_pa_peak_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.s22ReInput.setHint("");
		activity.s22ImInput.setHint("");
		activity.rpoffInput.setHint("Input");
		activity.xpoffInput.setHint("Input");
		activity.s22ReLabel.setTextColor(Color.parseColor("#000000"));
		activity.s22ReSubLabel.setTextColor(Color.parseColor("#000000"));
		activity.rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
		activity.rpoffSubLabel.setTextColor(Color.parseColor("#0000FF"));
	}

}
