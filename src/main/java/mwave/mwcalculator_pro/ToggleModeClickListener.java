/*
 * Clears the owner's fields on each click and flips impedanceMode; when it leaves impedance mode
 * it also calls clearImpedance first.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ToggleModeClickListener implements android.view.View.OnClickListener {
	ToggleModeClickListener(lowpass_filter_calc activity) {
		owner = activity;
	}

	final lowpass_filter_calc owner;
	@Override
	public final void onClick(View v)
	{
		owner.clearFields();
		if(owner.impedanceMode)
		{
			owner.clearImpedance();
			owner.impedanceMode=false;
		}
		else
			owner.impedanceMode=true;
	}
}
