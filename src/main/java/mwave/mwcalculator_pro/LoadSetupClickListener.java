package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that opens the screen that loads a saved design.
 */
final class LoadSetupClickListener implements OnClickListener {
	
	final doherty3_novel_pa activity;

	LoadSetupClickListener(final doherty3_novel_pa activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		// Opening the load screen is left to the activity; this listener holds no state.
		activity.openLoadSetup();

	}

}
