/*
 * Switches the peak-match screen to S22 entry: the S22 real and imaginary fields gain the input
 * hint and both S22 labels turn blue, while Rpoff and Xpoff lose theirs and the Rpoff labels
 * revert to black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Marks S22 as the input pair in blue and clears the Zpoff hints.
 */
final class S22ClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak1_match activity;

	S22ClickListener(final doherty3_novel_pa_peak1_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.editS22re.setHint("Input");
		activity.editS22im.setHint("Input");
		activity.editRpoff.setHint("");
		activity.editXpoff.setHint("");
		activity.labelS22reA.setTextColor(Color.parseColor("#0000FF"));
		activity.labelS22reB.setTextColor(Color.parseColor("#0000FF"));
		activity.labelRpoffA.setTextColor(Color.parseColor("#000000"));
		activity.labelRpoffB.setTextColor(Color.parseColor("#000000"));
		
	}

}
