/*
 * Opens the doherty3_novel_pa_peak1_input_match screen from doherty3_novel_pa when its view is
 * clicked, using an explicit Intent with no extras.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenPeak1InputListener implements OnClickListener {
	
	final doherty3_novel_pa activity;

	OpenPeak1InputListener(final doherty3_novel_pa activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		Intent i = new Intent(activity,doherty3_novel_pa_peak1_input_match.class);		
		
		activity.startActivity(i);

	}

}
