/*
 * Charts the band-stop filter response held by the calculator activity. On click it recalculates
 * and copies the two edge frequencies and the probe frequency into the filter model, all in the
 * first edge's unit. It then computes a Chebyshev or Butterworth response and hands the frequency
 * axis, gain and reflection curves to ChartViewActivity in a Bundle.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class BandstopChartClickListener implements View.OnClickListener
{
BandstopChartClickListener(bandstop_filter_calc calc)
	{
	
	this.calc =  calc;
	}
	bandstop_filter_calc calc;
	


public final void onClick(View v)
		{
		Bundle dataBundle = new Bundle();
		// The flag is cleared before calculate runs, and nothing is charted unless calculate
		// returns true.
		calc.calculated = false;
		if (calc.calculate(true))
			{
			// fc2 and fs are converted to the unit of fc1
			calc.filter.lowEdge = (new Double(calc.fc1_edit.getText().toString())).doubleValue();
			// Example: if fc2Scale is 1000 times fc1Scale, an entry of 1.2 becomes 1200.
			calc.filter.highEdge = (new Double(calc.fc2_edit.getText().toString())).doubleValue()*calc.fc2Scale/calc.fc1Scale;
			calc.filter.probeFreq = (new Double(calc.fs_edit.getText().toString())).doubleValue()*calc.fsScale/calc.fc1Scale;
			
			String funitstr = calc.fc1.getSelectedItem().toString();
			
			if (calc.filter_type.contentEquals("Chebyshev"))
				{
				// With the il_out button checked, the response is computed with 0 in place of the
				// stored order, yet the N entry still carries the stored order.
				if (calc.il_out_button.isChecked()) calc.filter.computeChebyshevBandpass(0);
					else calc.filter.computeChebyshevBandpass(calc.filter.order);
				dataBundle.putString("name", "Chebyshev");
				dataBundle.putString("funit", funitstr);
				dataBundle.putString("N", Integer.toString(calc.filter.order));
				}
			else
				{
				if (calc.il_out_button.isChecked()) calc.filter.computeButterworthResponse(0);
					else calc.filter.computeButterworthResponse(calc.filter.order);
				
				dataBundle.putString("name", "Butterworth");
				dataBundle.putString("funit", funitstr);
				dataBundle.putString("N", Integer.toString(calc.filter.order));
				}
			dataBundle.putString("title", "Band Stop filter");
			dataBundle.putFloatArray("ax", calc.filter.freqAxis);
			dataBundle.putFloatArray("ay", calc.filter.gainDb);
			dataBundle.putFloatArray("ay2", calc.filter.reflectionDb);
			Intent chartintent = new Intent(calc, ChartViewActivity.class);
			chartintent.putExtras(dataBundle);
			calc.startActivity(chartintent);
			}
		}
}
