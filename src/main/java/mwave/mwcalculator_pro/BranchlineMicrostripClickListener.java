package mwave.mwcalculator_pro;

import android.view.View;

final class BranchlineMicrostripClickListener implements View.OnClickListener
{
BranchlineMicrostripClickListener(branchline_microstrip calc)
	{
	
	this.calc =  calc;
	}
 branchline_microstrip calc;
	
/**
 * Clears the microstrip branchline inputs.
 */
public final void onClick(View v)
		{
		calc.clearInputs();
		}
	}
