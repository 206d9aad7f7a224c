/*
 * Each click clears the skin_depth_calc input fields, and also clears its sigma fields once the
 * screen's initialized flag is set.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SkinDepthClearClickListener implements View.OnClickListener {
	final skin_depth_calc activity;

	SkinDepthClearClickListener(skin_depth_calc main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View v) {
       	this.activity.clearInputFields();
       	if(this.activity.initialized){
       		this.activity.clearSigmaFields();
       	}
	}
}
