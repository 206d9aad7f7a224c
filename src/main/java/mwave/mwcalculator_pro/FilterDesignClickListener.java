/*
 * Opens the filter_design activity when the attached view is clicked, using the mwcalculator_pro6
 * screen as the context for an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class FilterDesignClickListener implements View.OnClickListener {
	final mwcalculator_pro6 menu;

	FilterDesignClickListener(mwcalculator_pro6 menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(menu, filter_design.class);
		menu.startActivity(intent);
	}
}
