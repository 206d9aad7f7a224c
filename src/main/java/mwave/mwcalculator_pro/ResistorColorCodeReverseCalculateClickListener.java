package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Calculate button of the reverse color code screen. The band logic and the keyboard manager both
 * belong to the owner screen.
 */
final class ResistorColorCodeReverseCalculateClickListener implements OnClickListener {
	final resistor_color_code_reverse_calc owner;
	
	ResistorColorCodeReverseCalculateClickListener(final resistor_color_code_reverse_calc owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		// Computes the bands of the typed value after hiding the keyboard.
		owner.inputMethodManager.hideSoftInputFromWindow(owner.valueInput.getWindowToken(), 0);
		owner.computeBands(0.0);
	}

}
