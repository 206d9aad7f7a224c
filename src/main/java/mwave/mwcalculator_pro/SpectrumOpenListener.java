/*
 * On each click, opens the spectrum_list activity from the spectrum screen, which stays on the
 * back stack beneath it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class SpectrumOpenListener implements View.OnClickListener {
	final spectrum activity;

	SpectrumOpenListener(spectrum main) {
		this.activity = main;
	}

	@Override
	public final void onClick(View v) {
        Intent myIntent = new Intent(this.activity, spectrum_list.class);
        this.activity.startActivity(myIntent);
	}
}
