package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that clears the peak-2 input match form.
 */
final class ClearButtonListener3 implements OnClickListener {
	
	final doherty3_novel_pa_peak2_input_match activity;

	ClearButtonListener3(final doherty3_novel_pa_peak2_input_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clear();
		
	}

}
