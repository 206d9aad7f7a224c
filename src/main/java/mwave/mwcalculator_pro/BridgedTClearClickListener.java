/*
 * Forwards each click to clearInputs() on the bridged_T_attenuator_calc passed to its constructor.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BridgedTClearClickListener implements View.OnClickListener  
	{
	BridgedTClearClickListener( bridged_T_attenuator_calc calc) 
		{
			this.calc = calc;
		}
		bridged_T_attenuator_calc calc;
	
public final void onClick(View v)
	{	
		
	calc.clearInputs();
	}

}
