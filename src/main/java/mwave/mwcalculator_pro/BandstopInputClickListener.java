/*
 * Recalculates the band-stop activity on click, then clears its calculated flag and hides the soft
 * keyboard without charting anything.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BandstopInputClickListener implements View.OnClickListener
{
BandstopInputClickListener(bandstop_filter_calc calc)
	{
	
	this.calc =  calc;
	}
	bandstop_filter_calc calc;


public final void onClick(View v)
		{
		calc.calculate(true);
		calc.calculated = false;
		calc.IMM.hideSoftInputFromWindow(calc.fc1_edit.getWindowToken(),0);
		
		}
}
