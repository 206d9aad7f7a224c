/*
 * Opens the coupler_list activity when the attached view is clicked, using the mwcalculator_pro6
 * screen as the context for an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class CouplerListClickListener implements View.OnClickListener {
	final mwcalculator_pro6 menu;

	CouplerListClickListener(mwcalculator_pro6 menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(menu, coupler_list.class);
		menu.startActivity(intent);
	}
}
