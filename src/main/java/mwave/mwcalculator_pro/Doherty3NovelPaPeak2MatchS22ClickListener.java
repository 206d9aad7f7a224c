/*
 * Sets the visual cue for which off-state pair the calculate handler reads. It changes only hints
 * and label colours; the mode itself comes from the checked state of s22ChoiceA.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Marks S22 as the input pair in blue and clears the Zpoff hints.
 */
final class Doherty3NovelPaPeak2MatchS22ClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak2_match activity;

	Doherty3NovelPaPeak2MatchS22ClickListener(final doherty3_novel_pa_peak2_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		// The "Input" hint marks fields to be typed in, and an empty hint marks fields the
		// calculate handler fills.
		activity.s22ReInput.setHint("Input");
		activity.s22ImInput.setHint("Input");
		activity.rPoffInput.setHint("");
		activity.xPoffInput.setHint("");
		activity.s22ReLabelA.setTextColor(Color.parseColor("#0000FF"));
		activity.s22ImLabelA.setTextColor(Color.parseColor("#0000FF"));
		activity.rPoffLabelB.setTextColor(Color.parseColor("#000000"));
		activity.xPoffLabelB.setTextColor(Color.parseColor("#000000"));
		
	}

}
