/*
 * Opens the coplanar_calc activity when the attached view is clicked, using the mwcalculator_pro6
 * screen as the context for an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class CoplanarCalcClickListener implements View.OnClickListener {
	final mwcalculator_pro6 menu;

	CoplanarCalcClickListener(mwcalculator_pro6 menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(menu, coplanar_calc.class);
		menu.startActivity(intent);
	}
}
