package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Click handler that clears the inputs on every click and Z0 too on every second click,
 * using calculator.pendingReset to track which click is which.
 */
final class ReturnlossClearClickListener implements View.OnClickListener 
{
	/**
	 * Parity lives in calculator.pendingReset, so listeners sharing one calculator share one click
	 * count.
	 */
	final returnloss_calc calculator;
	
	ReturnlossClearClickListener(returnloss_calc temp)
	{
		this.calculator = temp;
	}
	
	
	@Override
	public final void onClick(View v)
	{
		// Runs on every click, regardless of the flag.
		calculator.clearInputs();
		
		//Every second click also clears Z0
		if(calculator.pendingReset)
		{
			// Clear the flag only after clearing Z0, so the next click starts a new pair of clicks.
			calculator.clearZ0();
		
			calculator.pendingReset=false;
		}
		else
		{
			//Flip it
			calculator.pendingReset=true;	
		}
	}	
}
