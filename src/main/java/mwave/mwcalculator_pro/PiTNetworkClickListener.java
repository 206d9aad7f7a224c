/*
 * Forwards each click to the activity's calculate method and ignores which view was clicked.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PiTNetworkClickListener implements View.OnClickListener {
	final PI_T_network_matching_calc activity;

	PiTNetworkClickListener(PI_T_network_matching_calc main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View v) {
		this.activity.calculate();			
	}
}
