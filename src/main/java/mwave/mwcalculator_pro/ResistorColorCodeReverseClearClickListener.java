/*
 * Sends each click to clearValue on the resistor_color_code_reverse_calc passed in.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * This listener only clears the value.
 */
final class ResistorColorCodeReverseClearClickListener implements OnClickListener {
	final resistor_color_code_reverse_calc owner;
	
	ResistorColorCodeReverseClearClickListener(final resistor_color_code_reverse_calc owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View arg0) {
		// The clicked view plays no part, so the same owner is cleared whichever view the handler
		// is attached to.
		owner.clearValue();
	}
	

}
