/*
 * Click listener that ignores the clicked view and runs showNetwork1() on the
 * l_network_matching_calc passed to its constructor.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NetworkMatchCClickListener implements View.OnClickListener
{
	final l_network_matching_calc calc;
	
	NetworkMatchCClickListener (l_network_matching_calc calculator)
	{	
		calc = calculator;
	}
	
	@Override
	public final void onClick (final View v)
	{
		calc.showNetwork1();
	}
}
