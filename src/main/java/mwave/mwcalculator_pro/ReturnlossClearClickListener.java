package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Click handler that calls toggleDisplay on every click and restoreDisplay on every second click,
 * using calculator.pendingReset to track which click is which.
 */
final class ReturnlossClearClickListener implements View.OnClickListener 
{
	final returnloss_calc calculator;
	
	ReturnlossClearClickListener(returnloss_calc temp)
	{
		this.calculator = temp;
	}
	
	
	@Override
	public final void onClick(View v)
	{
		// The toggle runs before the restore check, so on the restoring click the toggle happens
		// first and the restore comes after it.
		calculator.clearInputs();
		
		//Every second click also restores the display
		if(calculator.pendingReset)
		{
			// Clear the flag only after restoring, so the next click starts a new pair of clicks.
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
