package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

/**
 * "Followed on Facebook" button of the about screens: stores "accepted" in the "facebook"
 * preferences, so the menu page stops asking to follow and share, and closes the screen.
 */
final class FacebookDoneListener implements View.OnClickListener {
	final Activity activity;
	final SharedPreferences.Editor editor;

	FacebookDoneListener(Activity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public final void onClick(View view) {
		// commit is synchronous, so the answer is stored before the screen closes.
		editor.putBoolean("accepted", true);
		editor.commit();
		activity.finish();
	}
}
