package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class ResetResistorClickListener implements OnClickListener {
	final resistor_color_code_reverse_calc owner;
	
	ResetResistorClickListener(final resistor_color_code_reverse_calc owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		// Resetting computes bands for 0.0 after hiding the keyboard.
		owner.inputMethodManager.hideSoftInputFromWindow(owner.valueInput.getWindowToken(), 0);
		owner.computeBands(0.0);
	}

}
