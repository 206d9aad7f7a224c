/*
 * Calculate handler for bandpass_filter_calc.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Runs the calculation, resets resetPending and hides the soft keyboard.
 */
final class BandpassFilterCalculateClickListener implements android.view.View.OnClickListener {
	BandpassFilterCalculateClickListener(bandpass_filter_calc activity) {
		owner = activity;
	}

	final bandpass_filter_calc owner;
	@Override
	public final void onClick(View v)
	{
		owner.calculate(true);
		// Clearing the flag makes the next Clear press keep Z0, and only the Clear after that one
		// clears it.
		owner.resetPending=false;
		// Any view in the window supplies the token the keyboard is hidden from.
		owner.inputMethodManager.hideSoftInputFromWindow(owner.ilOutEdit.getWindowToken(), 0);
	}
}
