/*
 * Click listener for the main input-match screen that hands every click to the activity's
 * clearFields method and holds no state of its own.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class Doherty3NovelPaMainInputMatchClearClickListener implements OnClickListener {
	
	final doherty3_novel_pa_main_input_match activity;

	Doherty3NovelPaMainInputMatchClearClickListener(final doherty3_novel_pa_main_input_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clearFields();
		
	}

}
