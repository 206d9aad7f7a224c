/*
 * Clear button listener for the quarter-wave transformer screen; each click calls that screen's
 * clearInputs method.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class QuarterwaveClearListener implements View.OnClickListener {
	final quarterwave_transformer activity;

	QuarterwaveClearListener(quarterwave_transformer activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.clearInputs();
	}
}
