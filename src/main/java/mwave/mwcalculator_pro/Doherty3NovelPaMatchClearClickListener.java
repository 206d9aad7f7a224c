/*
 * Click listener that forwards each click on the match screen to the held activity's clearFields,
 * so the clearing logic lives in the activity.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class Doherty3NovelPaMatchClearClickListener implements OnClickListener {
	
	final doherty3_novel_pa_match activity;

	Doherty3NovelPaMatchClearClickListener(final doherty3_novel_pa_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clearFields();
		
	}

}
