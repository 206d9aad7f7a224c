/*
 * Opens the PI_T_network_matching_calc activity when the attached view is clicked, using the
 * mwcalculator_pro6 screen as the context for an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class PiTNetworkMatchingCalcClickListener implements View.OnClickListener {
	final mwcalculator_pro6 menu;

	PiTNetworkMatchingCalcClickListener(mwcalculator_pro6 menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(menu, PI_T_network_matching_calc.class);
		menu.startActivity(intent);
	}
}
