package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Find button of the help index: closes the keyboard and highlights every match of the find
 * box text in the page.
 */
final class FindButtonListener implements View.OnClickListener {
	final main_index activity;

	FindButtonListener(main_index activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The text is kept in findString so that other code on the screen can reuse the last
		// search.
		activity.findString = activity.findBox.getText().toString();
		activity.imm.hideSoftInputFromWindow(activity.findBox.getWindowToken(), 0);
		// findAllAsync highlights the matches asynchronously; this method returns before the
		// matches are marked.
		activity.webView1.findAllAsync(activity.findString);
	}
}
