/*
 * Handles the chart button on the low-pass filter screen. It leaves impedance mode and runs the
 * owner's calculation. When that returns true, it sets the cutoff and frequency span on the shared
 * calculator, computes a Chebyshev or Butterworth response, and passes the resulting arrays and
 * labels to ChartViewActivity in a Bundle.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ChartClickListener implements android.view.View.OnClickListener {
	ChartClickListener(lowpass_filter_calc activity) {
		owner = activity;
	}

	final lowpass_filter_calc owner;
	@Override
	public final void onClick(View v)
	{
		Bundle b0 = new Bundle();
		owner.impedanceMode=false;
		boolean bError;
		// The chart is built only when calculate(true) returns true; otherwise the click does
		// nothing more.
		bError = owner.calculate(true);

		if(bError)
		{
			owner.calculator.normalizer = new Double(owner.fcInput.getText()
					.toString()).doubleValue();
			// The span is the fs entry converted into fc's unit; e.g. fs "2" with fsScale 1000 and
			// fcScale 1 gives 2000.
			owner.calculator.frequencyRange = new Double(owner.fsInput.getText().toString()).doubleValue()*owner.fsScale/owner.fcScale;
			String fUnitStr = owner.fcUnitSpinner
					.getSelectedItem().toString();
			if(owner.filterType.contentEquals("Chebyshev"))
			{
				// With insertion loss selected the response is computed with argument 0, otherwise
				// with the filter order.
				if(owner.insertionLossRadio.isChecked())
					owner.calculator.computeChebyshevResponse(0);
				else
					owner.calculator.computeChebyshevResponse(owner.calculator.order);
				b0.putString("name", "Chebyshev");
				b0.putString("funit", fUnitStr);
				b0.putString("N", Integer.toString(owner.calculator.order));
			}
			else
			{
				if(owner.insertionLossRadio.isChecked())
					owner.calculator.computeButterworthResponse(0);
				else
					owner.calculator.computeButterworthResponse(owner.calculator.order);
				b0.putString("name", "Butterworth");
				b0.putString("funit", fUnitStr);
				b0.putString("N", Integer.toString(owner.calculator.order));
			}
			b0.putString("title", "Low Pass filter");
			b0.putFloatArray("ax",owner.calculator.frequencies);
			b0.putFloatArray("ay",owner.calculator.magnitudeDb);
			b0.putFloatArray("ay2",owner.calculator.reflectionDb);
	
			Intent iChartIntent = new Intent(owner, ChartViewActivity.class);
			iChartIntent.putExtras(b0);
			owner.startActivity(iChartIntent);		
		}
	}
}
