/*
 * Puts the peak-match screen into the S22-input state. The S22 real and imaginary fields get an
 * "Input" hint and the S22 labels turn blue, while the Rpoff/Xpoff hints are cleared and their
 * labels turn black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PeakModeAClickListener implements View.OnClickListener {
	
	final doherty_pa_peak_match activity;
	
	PeakModeAClickListener(final doherty_pa_peak_match activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.s22ReInput.setHint("Input");
		activity.s22ImInput.setHint("Input");
		activity.rpoffInput.setHint("");
		activity.xpoffInput.setHint("");
		activity.s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
		activity.s22ReSubLabel.setTextColor(Color.parseColor("#0000FF"));
		activity.rpoffLabel.setTextColor(Color.parseColor("#000000"));
		activity.rpoffSubLabel.setTextColor(Color.parseColor("#000000"));
	}

}
