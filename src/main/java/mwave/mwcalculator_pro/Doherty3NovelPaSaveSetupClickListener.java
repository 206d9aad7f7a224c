package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that opens the screen that saves the current design under a name.
 */
final class Doherty3NovelPaSaveSetupClickListener implements OnClickListener {
	
	final doherty3_novel_pa activity;

	Doherty3NovelPaSaveSetupClickListener(final doherty3_novel_pa activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		// All work happens in the activity; this listener only forwards the click.
		activity.openSaveSetup();

	}

}
