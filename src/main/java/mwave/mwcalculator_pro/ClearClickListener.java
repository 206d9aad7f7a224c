/*
 * Forwards each click on its view to clearInputs on the balanced_attenuator_calc instance given at
 * construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ClearClickListener implements View.OnClickListener
{
	final balanced_attenuator_calc calc;
	
	ClearClickListener(final balanced_attenuator_calc theCalc)
	{
		this.calc = theCalc;
	}
	
	@Override
	public final void onClick(final View v)
	{
		this.calc.clearInputs();
	}
}
