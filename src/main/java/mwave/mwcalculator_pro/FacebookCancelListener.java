package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Cancel on the follow-us gate: opens the first menu page without recording an answer, so the
 * gate shows again next time.
 */
final class FacebookCancelListener implements View.OnClickListener {
	final facebook_share activity;

	FacebookCancelListener(facebook_share activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Finishing the gate stops Back from returning to it.
		activity.startActivity(new Intent(activity, mwcalculator_pro.class));
		activity.finish();
	}
}
