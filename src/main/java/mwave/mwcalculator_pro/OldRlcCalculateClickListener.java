package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Runs the calculation on the rlc_filter_calc_old screen.
 */
final class OldRlcCalculateClickListener implements View.OnClickListener {
	final rlc_filter_calc_old calculator;
	
	OldRlcCalculateClickListener(rlc_filter_calc_old prc)
	{
		calculator = prc;
	}
	
	@Override
	public final void onClick(View v) {
		calculator.clearInputs();
	}
}
