/*
 * Click handler that closes the setup-saving screen by finishing the activity it was constructed
 * with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
final setup_save_doherty3_novel activity;

CloseClickListener(setup_save_doherty3_novel activity) {
	this.activity = activity;
}

public final void onClick(View view) {
	activity.finish();
}
}
