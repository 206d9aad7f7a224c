/*
 * Clear-button listener that ignores the clicked view and leaves the reset to the rcs_calc
 * activity's clearInputs method.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * This listener only clears the inputs.
 */
final class RcsClearClickListener implements OnClickListener {
	final rcs_calc owner;
	
	RcsClearClickListener(final rcs_calc owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View arg0) {
		owner.clearInputs();
		
	}

}
