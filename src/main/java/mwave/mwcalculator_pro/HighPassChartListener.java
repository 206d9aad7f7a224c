/*
 * Handles the chart button of the high pass filter screen. When the activity's calculate(true)
 * succeeds, it copies the cutoff frequency and the rescaled stop frequency into the activity's
 * calculator. It then runs the Chebyshev or Butterworth response and passes the point arrays and
 * labels to ChartViewActivity in a Bundle.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;

final class HighPassChartListener implements View.OnClickListener {

final highpass_filter_calc activity;

HighPassChartListener (highpass_filter_calc activity){
	this.activity=activity;
}

 @Override
 public final void onClick(View v) {
	  Bundle b = new Bundle();
  DecimalFormat f1 =new DecimalFormat("#");
	activity.modified=false;
	if (activity.calculate(true)){
      activity.calculator.cutoffFrequency = new Double(activity.fcEdit.getText().toString());
      // The stop frequency is put into the cutoff's unit: fs entered as 2 with fsScale 1000 and
      // fcScale 1 gives the calculator 2000.
      activity.calculator.stopFrequency = new Double(activity.fsEdit.getText().toString()) * activity.fsScale/activity.fcScale ;
      String funit = activity.fcSpinner.getSelectedItem().toString();
      //..
	  if (activity.filterType.contentEquals("Chebyshev")){
	    // With the radio button checked, order 0 is passed; otherwise the calculator's current
	    // order is reused.
	    if (activity.ilOutRadio.isChecked() ) activity.calculator.calculateChebyshev(0);
	    else activity.calculator.calculateChebyshev(activity.calculator.order);
	    
	    b.putString("name", "Chebyshev");
	    b.putString("funit", funit);
	    b.putString("N", Integer.toString(activity.calculator.order));	
	  }
	  else {
        if (activity.ilOutRadio.isChecked()) activity.calculator.calculateButterworth(0);
	    else activity.calculator.calculateButterworth(activity.calculator.order);
	    
	    b.putString("name", "Butterworth");
	    b.putString("funit", funit);
	    b.putString("N", Integer.toString(activity.calculator.order));
	  }
	  b.putString("title", "High Pass filter");
	  b.putFloatArray("ax", activity.calculator.xValues);
	  b.putFloatArray("ay", activity.calculator.yValues);
	  b.putFloatArray("ay2", activity.calculator.y2Values);
	  final Intent i1 = new Intent(activity,ChartViewActivity.class);       
	  i1.putExtras(b);
	  activity.startActivity(i1);
	  }
}
}
