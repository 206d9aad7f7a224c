package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Runs the calculation, resets modified and hides the soft keyboard.
 */
final class HighpassFilterCalculateClickListener implements android.view.View.OnClickListener {
	HighpassFilterCalculateClickListener(highpass_filter_calc activity) {
		owner = activity;
	}

	final highpass_filter_calc owner;
	@Override
	public final void onClick(View v)
	{
		owner.calculate(true);
		// Resetting modified means the next clear press keeps Z0, and only a second press removes
		// it.
		owner.modified=false;
		owner.im.hideSoftInputFromWindow(owner.ilOutEdit.getWindowToken(), 0);
	}
}
