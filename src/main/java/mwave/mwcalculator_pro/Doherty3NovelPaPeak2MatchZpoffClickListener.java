/*
 * Changes only hints and label colours on the peak 2 match screen, never field contents: S22 re
 * and im lose their hints and turn black, while R and X of Zpoff get the "Input" hint and blue
 * labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Marks Zpoff as the input pair in blue and clears the S22 hints.
 */
final class Doherty3NovelPaPeak2MatchZpoffClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak2_match activity;

	Doherty3NovelPaPeak2MatchZpoffClickListener(final doherty3_novel_pa_peak2_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		// Values already typed into any of the four fields stay as they are, so switching the
		// input pair loses no entry.
		activity.s22ReInput.setHint("");
		activity.s22ImInput.setHint("");
		activity.rPoffInput.setHint("Input");
		activity.xPoffInput.setHint("Input");
		activity.s22ReLabelA.setTextColor(Color.parseColor("#000000"));
		activity.s22ImLabelA.setTextColor(Color.parseColor("#000000"));
		activity.rPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
		activity.xPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
		
	}

}
