package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that clears the peak-1 input match form.
 */
final class Peak1InputClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak1_input_match activity;

	Peak1InputClickListener(final doherty3_novel_pa_peak1_input_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clearFields();
		
	}

}
