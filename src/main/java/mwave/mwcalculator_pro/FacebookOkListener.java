package mwave.mwcalculator_pro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * OK on the follow-us gate: records the answer, so the gate is passed straight by from then on,
 * and opens the first menu page.
 */
final class FacebookOkListener implements View.OnClickListener {
	final facebook_share activity;
	final SharedPreferences settings;

	FacebookOkListener(facebook_share activity, SharedPreferences settings) {
		this.activity = activity;
		this.settings = settings;
	}

	public final void onClick(View v) {
		// commit completes before the menu page opens, so the gate is skipped on the next start.
		settings.edit().putBoolean("accepted", true).commit();
		activity.startActivity(new Intent(activity, mwcalculator_pro.class));
		activity.finish();
	}
}
