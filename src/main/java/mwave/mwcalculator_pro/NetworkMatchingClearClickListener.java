/*
 * Click handler that passes each press to l_network_matching_calc.clearFields and keeps no other
 * state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NetworkMatchingClearClickListener implements View.OnClickListener {
	final l_network_matching_calc activity;

	NetworkMatchingClearClickListener(l_network_matching_calc calc) {
		activity = calc;
	}

	@Override
	public final void onClick(View view) {
		activity.clearFields();
	}
}
