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
           Bundle bundle = new Bundle(); 
           // Values are recalculated first so the chart and the caption match the current inputs,
           // not the last result.
           this.calc.calculate();
           this.calc.solver.fillChargeTables();
           
           String U = ""; 
           String L = "";
           String R = "";
           // Each stored value is divided by its unit factor so that the caption shows it in the
           // unit the user picked. For example, a voltage of 0.005 with voltageScale = 0.001 shows as "5.00"
           // followed by voltageUnit.
           U = " U = " + this.calc.formatTwoDecimals.format(this.calc.solver.voltage / this.calc.voltageScale) + this.calc.voltageUnit;
           L = "L = " + this.calc.formatTwoDecimals.format(this.calc.solver.inductance / this.calc.inductanceScale) + this.calc.inductanceUnit;
           R = "R = " + this.calc.formatTwoDecimals.format(this.calc.solver.resistance / this.calc.resistanceScale) + this.calc.resistanceUnit;
           
           U = U + ", " + L + ", " + R;
           
           bundle.putString("name", U);
           bundle.putString("time_unit", this.calc.timeUnit);	  
           bundle.putString("W_unit", this.calc.powerUnit);
           bundle.putString("I_unit", this.calc.secondCurrentUnit);
           bundle.putString("U_unit", this.calc.voltageUnit);
           
           // ax, ay and ay2 are expected to be equal-length series filled by fillChargeTables(). The
           // keys must match the ones the chart activity reads.
           bundle.putFloatArray("ax", this.calc.solver.timeSamples); 
           bundle.putFloatArray("ay", this.calc.solver.currentSamples); 
           bundle.putFloatArray("ay2", this.calc.solver.voltageSamples);              
           Intent intent = new Intent(this.calc, inductor_charge_ChartViewActivity.class); 
           intent.putExtras(bundle); 
           this.calc.startActivity(intent);
    } 
}
