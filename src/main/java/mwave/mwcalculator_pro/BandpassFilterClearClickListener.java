package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the fields and flips resetPending. Z0 is cleared only on every second press.
 */
final class BandpassFilterClearClickListener implements android.view.View.OnClickListener {
	BandpassFilterClearClickListener(bandpass_filter_calc activity) {
		owner = activity;
	}

	final bandpass_filter_calc owner;
	@Override
	public final void onClick(View v)
	{
		owner.clearFields();
		// Calculate also resets this flag, so Z0 is cleared only by two Clear presses with no
		// Calculate between them.
		if(owner.resetPending)
		{
			owner.clearZ0();
			owner.resetPending=false;
		}
		else
			owner.resetPending=true;
	}
}
