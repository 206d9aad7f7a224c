/*
 * Forwards each click to clearInputs() on the balun_lc_calc passed to its constructor.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BalunLcClearListener implements android.view.View.OnClickListener
{

	final balun_lc_calc calculator;

	BalunLcClearListener(balun_lc_calc balunlccalc)
	{
		calculator = balunlccalc;
	}

	public final void onClick(View view)
	{
		calculator.clearInputs();
	}

}
