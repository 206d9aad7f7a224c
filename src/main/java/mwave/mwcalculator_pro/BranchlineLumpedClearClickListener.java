/*
 * Passes each click on to clearInputs() of the branchline_lumped given at construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BranchlineLumpedClearClickListener implements View.OnClickListener
{
BranchlineLumpedClearClickListener(branchline_lumped calc)
	{
	
	this.calc =  calc;
	}
 branchline_lumped calc;
	
public final void onClick(View v)
		{
		calc.clearInputs();
		}
}
