package mwave.mwcalculator_pro;

import android.view.View;

final class BridgedTClickListener implements View.OnClickListener  
	{
	BridgedTClickListener( bridged_T_attenuator_calc calc) 
		{
			this.calc = calc;
		}
		bridged_T_attenuator_calc calc;
	
/**
 * Clears the attenuator inputs.
 */
public final void onClick(View v)
	{	
		
	calc.clearInputs();
	}

}
