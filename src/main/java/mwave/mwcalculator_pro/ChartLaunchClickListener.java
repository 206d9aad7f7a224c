package mwave.mwcalculator_pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the chart activity for the current inductor charge values. It passes a caption, unit
 * labels and the plotted arrays.
 */
final class ChartLaunchClickListener implements View.OnClickListener 
{ 
    final inductor_charge_calc calc; 

    ChartLaunchClickListener(inductor_charge_calc activity) 
    { 
        calc = activity; 
    } 

    @Override
    public final void onClick(View view) 
    { 
           Bundle localBundle = new Bundle(); 
           // Values are recalculated first so the chart and the caption match the current inputs,
           // not the last result.
           this.calc.calculate();
           this.calc.solver.computeChart();
           
           String U = ""; 
           String L = "";
           String R = "";
           // Each stored value is divided by its unit factor so that the caption shows it in the
           // unit the user picked. For example, a voltage of 0.005 with un = 0.001 shows as "5.00"
           // followed by unitU.
           U = " U = " + this.calc.formatTwoDecimals.format(this.calc.solver.voltage / this.calc.un) + this.calc.unitU;
           L = "L = " + this.calc.formatTwoDecimals.format(this.calc.solver.inductance / this.calc.uL) + this.calc.unitL;
           R = "R = " + this.calc.formatTwoDecimals.format(this.calc.solver.resistance / this.calc.uR) + this.calc.unitR;
           
           U = U + ", " + L + ", " + R;
           
           localBundle.putString("name", U);
           localBundle.putString("time_unit", this.calc.unitT);	  
           localBundle.putString("W_unit", this.calc.unitW);
           localBundle.putString("I_unit", this.calc.unitI);
           localBundle.putString("U_unit", this.calc.unitU);
           
           // ax, ay and ay2 are expected to be equal-length series filled by computeChart(). The
           // keys must match the ones the chart activity reads.
           localBundle.putFloatArray("ax", this.calc.solver.chartX); 
           localBundle.putFloatArray("ay", this.calc.solver.chartY); 
           localBundle.putFloatArray("ay2", this.calc.solver.chartY2);              
           Intent localIntent = new Intent(this.calc, inductor_charge_ChartViewActivity.class); 
           localIntent.putExtras(localBundle); 
           this.calc.startActivity(localIntent);
    } 
}
