/*
 * Click handler for the C radio of the series C dialog. It sets hint texts and label colours to
 * show which fields are typed in and which one is computed.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;
import android.graphics.Color;

final class LumpedDistributedSeriesCRadioCClickListener implements OnClickListener
{
final lumped_distributed_series_c_calc activity;

LumpedDistributedSeriesCRadioCClickListener(lumped_distributed_series_c_calc activity)
{
	this.activity=activity;
}

@Override
public final void onClick(View target) 
{
	String prompt="Input";
		
	// In this mode capacitance is the result, so its hint is blanked and its label turns black,
	// while frequency, phase and impedance are inputs.
	activity.editC.setHint("");      
	activity.editF.setHint(prompt);   
	activity.editPhi.setHint(prompt);       
	activity.editZ.setHint(prompt);   
	
	// The colour tells outputs apart from inputs.
	activity.labelC.setTextColor(Color.BLACK);
	activity.labelF.setTextColor(Color.BLUE);
	activity.labelPhi.setTextColor(Color.BLUE);
	activity.labelZ.setTextColor(Color.BLUE);
		
}
}
