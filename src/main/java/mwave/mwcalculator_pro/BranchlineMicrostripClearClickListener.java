/*
 * Passes each click on to clearInputs() of the branchline_microstrip given at construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BranchlineMicrostripClearClickListener implements View.OnClickListener
{
BranchlineMicrostripClearClickListener(branchline_microstrip calc)
	{
	
	this.calc =  calc;
	}
 branchline_microstrip calc;
	
public final void onClick(View v)
		{
		calc.clearInputs();
		}
	}
