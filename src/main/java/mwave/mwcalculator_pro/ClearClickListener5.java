package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that clears every field of the peak match form.
 */
final class ClearClickListener5 implements OnClickListener {
	
	final doherty3_novel_pa_peak1_match activity;

	ClearClickListener5(final doherty3_novel_pa_peak1_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clearFields();
		
	}

}
