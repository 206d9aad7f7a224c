package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the fields and flips modified. Z0 is cleared only on every second press.
 */
final class HighpassFilterClearClickListener implements android.view.View.OnClickListener {
	HighpassFilterClearClickListener(highpass_filter_calc activity) {
		owner = activity;
	}

	final highpass_filter_calc owner;
	@Override
	public final void onClick(View v)
	{
		owner.clearInputs();
		// After a calculate, modified is false, so the first press keeps Z0 and the second clears
		// it.
		if(owner.modified)
		{
			owner.clearZ0();
			owner.modified=false;
		}
		else
			owner.modified=true;
	}
}
