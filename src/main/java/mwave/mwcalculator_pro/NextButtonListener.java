package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Next button of the help index: moves to the next match of the last search.
 */
final class NextButtonListener implements View.OnClickListener {
	final main_index activity;

	NextButtonListener(main_index activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Hiding the keyboard first frees the view for the result; true makes findNext search
		// forward.
		activity.imm.hideSoftInputFromWindow(activity.findBox.getWindowToken(), 0);
		activity.webView1.findNext(true);
	}
}
