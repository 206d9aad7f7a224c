package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that clears every field of the peak match form.
 */
final class Doherty3NovelPaPeak2MatchClearClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak2_match activity;

	Doherty3NovelPaPeak2MatchClearClickListener(final doherty3_novel_pa_peak2_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		// All resetting lives in the activity's clearAllFields. This listener only forwards the
		// click to it.
		activity.clearAllFields();
		
	}

}
