/*
 * Opens the skin_depth_calc activity when the attached view is clicked; the field is typed as a
 * plain Activity, so any Activity can host this listener.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class SkinDepthCalcClickListener implements View.OnClickListener {
	final Activity menu;

	SkinDepthCalcClickListener(Activity menu) {
		this.menu = menu;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(menu, skin_depth_calc.class);
		menu.startActivity(intent);
	}
}
