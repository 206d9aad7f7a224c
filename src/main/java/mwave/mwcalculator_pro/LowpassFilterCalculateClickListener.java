/*
 * Calculate button of lowpass_filter_calc. It runs the owner's calculate(true), then clears the
 * owner's impedanceMode flag, then hides the soft keyboard.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class LowpassFilterCalculateClickListener implements android.view.View.OnClickListener {
	LowpassFilterCalculateClickListener(lowpass_filter_calc activity) {
		owner = activity;
	}

	final lowpass_filter_calc owner;
	@Override
	public final void onClick(View v)
	{
		owner.calculate(true);
		owner.impedanceMode=false;
		// The insertion loss field's window token selects the window whose keyboard is hidden; the
		// flag 0 passes no extra hide options.
		owner.inputManager.hideSoftInputFromWindow(owner.insertionLossInput.getWindowToken(), 0);
	}
}
