/*
 * Opens the doherty3_novel_pa_peak2_match screen from doherty3_novel_pa when its view is clicked,
 * using an explicit Intent with no extras.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenPeak2MatchListener implements OnClickListener {
	
	final doherty3_novel_pa activity;

	OpenPeak2MatchListener(final doherty3_novel_pa activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		Intent i = new Intent(activity,doherty3_novel_pa_peak2_match.class);		
		
		activity.startActivity(i);

	}

}
