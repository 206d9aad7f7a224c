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
		// The flag is reset before calculate so the chart always reflects fresh inputs.
		calc.calculated = false;
		if (calc.calculate(true))
			{
			// fc2 and fs are converted to the unit of fc1
			calc.filter.fc1 = (new Double(calc.fc1Edit.getText().toString())).doubleValue();
			calc.filter.fc2 = (new Double(calc.fc2Edit.getText().toString())).doubleValue()*calc.fc2Scale/calc.baseScale;
			calc.filter.fs = (new Double(calc.fsEdit.getText().toString())).doubleValue()*calc.fsScale/calc.baseScale;
			
			String funitstr = calc.fc1Spinner.getSelectedItem().toString();
			
			if (calc.filterType.contentEquals("Chebyshev"))
				{
				// Order 0 is passed when insertion loss is the output, otherwise the current order
				// is used.
				if (calc.ilOutRadio.isChecked()) calc.filter.computeChebyshev(0);
					else calc.filter.computeChebyshev(calc.filter.order);
				dataBundle.putString("name", "Chebyshev");
				dataBundle.putString("funit", funitstr);
				dataBundle.putString("N", Integer.toString(calc.filter.order));
				}
			else
				{
				if (calc.ilOutRadio.isChecked()) calc.filter.computeButterworth(0);
					else calc.filter.computeButterworth(calc.filter.order);
				
				dataBundle.putString("name", "Butterworth");
				dataBundle.putString("funit", funitstr);
				dataBundle.putString("N", Integer.toString(calc.filter.order));
				}
			dataBundle.putString("title", "Band Stop filter");
			// The chart activity reads these arrays under the keys ax, ay and ay2, so the key
			// names must match there.
			dataBundle.putFloatArray("ax", calc.filter.xValues);
			dataBundle.putFloatArray("ay", calc.filter.yValues);
			dataBundle.putFloatArray("ay2", calc.filter.y2Values);
			Intent chartintent = new Intent(calc, ChartViewActivity.class);
			chartintent.putExtras(dataBundle);
			calc.startActivity(chartintent);
			}
		}
}
