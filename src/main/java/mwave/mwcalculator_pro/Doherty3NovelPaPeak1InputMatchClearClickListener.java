/*
 * Click listener for the peak-1 input-match screen that passes each click straight to the
 * activity's clearFields; it keeps only that activity reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class Doherty3NovelPaPeak1InputMatchClearClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak1_input_match activity;

	Doherty3NovelPaPeak1InputMatchClearClickListener(final doherty3_novel_pa_peak1_input_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clearFields();
		
	}

}
