package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the help index: empties the find box and removes the match highlights.
 */
final class MainIndexClearButtonListener implements View.OnClickListener {
	final main_index activity;

	MainIndexClearButtonListener(main_index activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The stored term and the box text are cleared together so they stay in step.
		activity.findString = "";
		activity.findBox.setText("");
		activity.webView1.clearMatches();
	}
}
